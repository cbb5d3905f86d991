/*
 * Builds the Bootstrap protocol messages in Kotlin: the client Request, the ModifyFeatureRequest,
 * the Response and every message nested inside the Response. Each initializer function makes a new
 * Java builder, wraps it in the matching Dsl class through that class's companion _create, runs
 * the caller's lambda with the Dsl as receiver, and returns the Dsl's _build() result. Inside a
 * lambda, scalar, enum and message properties read and write the wrapped builder directly.
 * Repeated fields are changed only through extension functions on DslList, which forward to the
 * builder's add, addAll, set and clear methods. Nested messages are built first with the
 * ResponseKt or RegistrationConfigKt initializers and then assigned to, or appended on, the outer
 * Dsl, so inner messages are finished before the outer one is built.
 */
package com.lanvovo.protocol

// Kotlin DSL builders for the Bootstrap protocol messages.
object BootstrapKt {

  /**
   * Builds a Request in one expression: the lambda sets fields on a new builder, and the function
   * returns the built message. If the lambda throws, the exception propagates and no message is
   * returned. The JVM name carries an _initialize prefix, so Java callers see that name while
   * Kotlin callers write request { ... }. Example: request { buildNumber = 42; appVersion = "x" }
   * gives a Request whose other fields keep their defaults: zero for numbers, the empty string for
   * strings and false for booleans.
   */
  @kotlin.jvm.JvmName("_initializerequest")
  fun request(block: RequestKt.Dsl.() -> Unit): Protos.Bootstrap.Request {
    // Every call starts from an empty builder, so no field value carries over from an earlier
    // call.
    val builder = Protos.Bootstrap.Request.newBuilder()
    val dsl = RequestKt.Dsl._create(builder)
    dsl.block()
    return dsl._build()
  }

  /**
   * Same create, run and build sequence as request, here for a ModifyFeatureRequest; its Dsl
   * offers only name, value and valueValue to set.
   */
  @kotlin.jvm.JvmName("_initializemodifyFeatureRequest")
  fun modifyFeatureRequest(block: ModifyFeatureRequestKt.Dsl.() -> Unit): Protos.Bootstrap.ModifyFeatureRequest {
    val builder = Protos.Bootstrap.ModifyFeatureRequest.newBuilder()
    val dsl = ModifyFeatureRequestKt.Dsl._create(builder)
    dsl.block()
    return dsl._build()
  }

  /**
   * Same sequence for a Response. Its nested messages are usually built first with the ResponseKt
   * initializers and then assigned inside this block.
   */
  @kotlin.jvm.JvmName("_initializeresponse")
  fun response(block: ResponseKt.Dsl.() -> Unit): Protos.Bootstrap.Response {
    val builder = Protos.Bootstrap.Response.newBuilder()
    val dsl = ResponseKt.Dsl._create(builder)
    dsl.block()
    return dsl._build()
  }

  /**
   * Wraps a Bootstrap builder but exposes no fields, so a message built through it holds only what
   * the builder passed to _create already contained. ProtoDslMarker is a DslMarker: inside a
   * nested block, members of an outer receiver cannot be called implicitly, so a field cannot be
   * set on the enclosing message by accident.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Protos.Bootstrap.Builder
  ) {
    /**
     * Calls build on the wrapped builder. The builder remains usable afterwards, so a later _build
     * after further changes returns a newer message, while a message returned earlier stays as it
     * was.
     */
    fun _build(): Protos.Bootstrap {
      return (_builder.build() as Protos.Bootstrap)
    }
    companion object {
      /**
       * JvmSynthetic hides _create from Java callers. Because the constructor is private, _create
       * is the only way to get a Dsl from outside the class; the initializer functions above use
       * it.
       */
      @kotlin.jvm.JvmSynthetic
      fun _create(builder: Protos.Bootstrap.Builder): Dsl {
        return Dsl(builder)
      }
    }
  }

  /**
   * Builder scope for ModifyFeatureRequest, which pairs a string name with a Tristate value.
   */
  object ModifyFeatureRequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Bootstrap.ModifyFeatureRequest.Builder
    ) {
      fun _build(): Protos.Bootstrap.ModifyFeatureRequest {
        return (_builder.build() as Protos.Bootstrap.ModifyFeatureRequest)
      }

      /**
       * Reads and writes the builder's name field. Kotlin's non-null String type keeps null out,
       * and a name that was never set reads as the empty string.
       */
      var name: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getName()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setName(value)
        }

      /**
       * value and valueValue are two views of one enum field: writing either one changes what the
       * other reads. If valueValue is given a number with no named Tristate constant, that number
       * is kept, and value then reads UNRECOGNIZED.
       */
      var value: com.lanvovo.protocol.Protos.Tristate
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getValue()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setValue(value)
        }

      /**
       * Use this to pass or read back enum numbers exactly, including numbers this side has no
       * named constant for, without losing them in the conversion to Tristate.
       */
      var valueValue: Int
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getValueValue()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setValueValue(value)
        }

      /**
       * Resets name to the empty string, the same state as never setting it.
       */
      fun clearName() {
        _builder.clearName()
      }

      /**
       * Resets the enum field to its default number, which both value and valueValue then report.
       */
      fun clearValue() {
        _builder.clearValue()
      }

      companion object {
        @kotlin.jvm.JvmSynthetic
        fun _create(builder: Protos.Bootstrap.ModifyFeatureRequest.Builder): Dsl {
          return Dsl(builder)
        }
      }
    }
  }

  /**
   * Builder scope for the client's Request. It holds only scalar and enum fields, so unlike the
   * Response Dsl it needs no list helpers, no has methods and no opt-in annotation.
   */
  object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Bootstrap.Request.Builder
    ) {
      fun _build(): Protos.Bootstrap.Request {
        return (_builder.build() as Protos.Bootstrap.Request)
      }

      /**
       * Enum view of the client type field. For numbers outside the known constants,
       * clientTypeValue gives the raw value, while this getter reads UNRECOGNIZED.
       */
      var clientType: com.lanvovo.protocol.Protos.ClientType
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getClientType()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setClientType(value)
        }

      /**
       * Raw number behind clientType; both properties write the same field, so the last assignment
       * wins.
       */
      var clientTypeValue: Int
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getClientTypeValue()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setClientTypeValue(value)
        }

      /**
       * Plain Int field: any 32-bit value, including negative ones, is passed to the builder
       * without range checks.
       */
      var buildNumber: Int
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getBuildNumber()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setBuildNumber(value)
        }

      /**
       * appVersion, osVersion and phoneModel are free-form strings; nothing here checks their
       * format, and each reads as empty until set.
       */
      var appVersion: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getAppVersion()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setAppVersion(value)
        }

      var osVersion: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getOsVersion()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setOsVersion(value)
        }

      var phoneModel: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getPhoneModel()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setPhoneModel(value)
        }

      /**
       * Long timestamp supplied by the client; this Dsl does not check its range or convert units.
       */
      var clientTs: Long
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getClientTs()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setClientTs(value)
        }

      /**
       * Capability flag; a request built without setting it reports false, the same value as an
       * explicit false.
       */
      var supportsGroupInvitations: Boolean
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSupportsGroupInvitations()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSupportsGroupInvitations(value)
        }

      /**
       * Second capability flag, with the same behaviour: unset and false cannot be told apart on
       * the built message.
       */
      var supportsGroupVerificationBlock: Boolean
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSupportsGroupVerificationBlock()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSupportsGroupVerificationBlock(value)
        }

      /**
       * Stored as a plain string; no UUID format check happens at this point, and an unset value
       * reads as empty.
       */
      var activeRegistrationUuid: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getActiveRegistrationUuid()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setActiveRegistrationUuid(value)
        }

      /**
       * Each clear method below resets one field to its default, so a cleared field and a field
       * never set read the same through these getters.
       */
      fun clearClientType() {
        _builder.clearClientType()
      }

      fun clearBuildNumber() {
        _builder.clearBuildNumber()
      }

      fun clearAppVersion() {
        _builder.clearAppVersion()
      }

      fun clearOsVersion() {
        _builder.clearOsVersion()
      }

      fun clearPhoneModel() {
        _builder.clearPhoneModel()
      }

      fun clearClientTs() {
        _builder.clearClientTs()
      }

      fun clearSupportsGroupInvitations() {
        _builder.clearSupportsGroupInvitations()
      }

      fun clearSupportsGroupVerificationBlock() {
        _builder.clearSupportsGroupVerificationBlock()
      }

      fun clearActiveRegistrationUuid() {
        _builder.clearActiveRegistrationUuid()
      }

      companion object {
        @kotlin.jvm.JvmSynthetic
        fun _create(builder: Protos.Bootstrap.Request.Builder): Dsl {
          return Dsl(builder)
        }
      }
    }
  }

  /**
   * Holds the initializers for messages nested in Response, the Dsl classes for those messages,
   * and the Dsl for Response itself.
   */
  object ResponseKt {

    /**
     * Each initializer here builds one nested Response message with the same create, run and build
     * steps as the top-level functions. The results are plain messages to assign to a Response Dsl
     * property or append to one of its lists.
     */
    @kotlin.jvm.JvmName("_initializesecurityPolicy")
    fun securityPolicy(block: SecurityPolicyKt.Dsl.() -> Unit): Protos.Bootstrap.Response.SecurityPolicy {
      val builder = Protos.Bootstrap.Response.SecurityPolicy.newBuilder()
      val dsl = SecurityPolicyKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    /**
     * Example: response { features = ResponseKt.features { feedTabEnabled = true } } builds a
     * Features message with one flag on and stores it, after which hasFeatures on that Dsl returns
     * true.
     */
    @kotlin.jvm.JvmName("_initializefeatures")
    fun features(block: FeaturesKt.Dsl.() -> Unit): Protos.Bootstrap.Response.Features {
      val builder = Protos.Bootstrap.Response.Features.newBuilder()
      val dsl = FeaturesKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    /**
     * Builds a single ProfessionItem; it becomes part of a tree only when appended to a
     * ProfessionCategory's professions list.
     */
    @kotlin.jvm.JvmName("_initializeprofessionItem")
    fun professionItem(block: ProfessionItemKt.Dsl.() -> Unit): Protos.Bootstrap.Response.ProfessionItem {
      val builder = Protos.Bootstrap.Response.ProfessionItem.newBuilder()
      val dsl = ProfessionItemKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    /**
     * Builds one ProfessionCategory, which can then be appended to professionTree in either the
     * Response Dsl or the RegistrationConfig Dsl.
     */
    @kotlin.jvm.JvmName("_initializeprofessionCategory")
    fun professionCategory(block: ProfessionCategoryKt.Dsl.() -> Unit): Protos.Bootstrap.Response.ProfessionCategory {
      val builder = Protos.Bootstrap.Response.ProfessionCategory.newBuilder()
      val dsl = ProfessionCategoryKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    /**
     * Example: unavailabilityDefaultOptions += availabilityOption { label = "1h"; valueMs =
     * 3600000 } inside a response block appends one option to that list.
     */
    @kotlin.jvm.JvmName("_initializeavailabilityOption")
    fun availabilityOption(block: AvailabilityOptionKt.Dsl.() -> Unit): Protos.Bootstrap.Response.AvailabilityOption {
      val builder = Protos.Bootstrap.Response.AvailabilityOption.newBuilder()
      val dsl = AvailabilityOptionKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    @kotlin.jvm.JvmName("_initializeregistrationReminder")
    fun registrationReminder(block: RegistrationReminderKt.Dsl.() -> Unit): Protos.Bootstrap.Response.RegistrationReminder {
      val builder = Protos.Bootstrap.Response.RegistrationReminder.newBuilder()
      val dsl = RegistrationReminderKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    /**
     * Builds a RegistrationConfig; its own auth methods come from RegistrationConfigKt.authMethod,
     * not from this object.
     */
    @kotlin.jvm.JvmName("_initializeregistrationConfig")
    fun registrationConfig(block: RegistrationConfigKt.Dsl.() -> Unit): Protos.Bootstrap.Response.RegistrationConfig {
      val builder = Protos.Bootstrap.Response.RegistrationConfig.newBuilder()
      val dsl = RegistrationConfigKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    @kotlin.jvm.JvmName("_initializetermsDialogData")
    fun termsDialogData(block: TermsDialogDataKt.Dsl.() -> Unit): Protos.Bootstrap.Response.TermsDialogData {
      val builder = Protos.Bootstrap.Response.TermsDialogData.newBuilder()
      val dsl = TermsDialogDataKt.Dsl._create(builder)
      dsl.block()
      return dsl._build()
    }

    /**
     * Builder scope for AvailabilityOption, a label paired with a Long value.
     */
    object AvailabilityOptionKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.AvailabilityOption.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.AvailabilityOption {
          return (_builder.build() as Protos.Bootstrap.Response.AvailabilityOption)
        }

        /**
         * Text label; empty string until set.
         */
        var label: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getLabel()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setLabel(value)
          }

        /**
         * Long value stored unchanged; zero and negative values are accepted by this setter.
         */
        var valueMs: Long
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getValueMs()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setValueMs(value)
          }

        fun clearLabel() {
          _builder.clearLabel()
        }

        fun clearValueMs() {
          _builder.clearValueMs()
        }

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.AvailabilityOption.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Builder scope for Response. The opt-in lets it construct DslList wrappers, which the library
     * marks for restricted use; each Dsl in this file that owns a repeated field carries the same
     * opt-in. Scalars map straight to builder setters, message fields also get has methods, and
     * the two repeated fields get their own add, addAll, set and clear extensions.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Bootstrap.Response.Builder
    ) {
      fun _build(): Protos.Bootstrap.Response {
        return (_builder.build() as Protos.Bootstrap.Response)
      }

      /**
       * Enum view of the update status. Numbers with no named constant read as UNRECOGNIZED here;
       * use updateStatusValue to keep them exact.
       */
      var updateStatus: com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getUpdateStatus()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setUpdateStatus(value)
        }

      /**
       * Raw number of the same field that updateStatus reads; setting either one replaces the
       * other's value.
       */
      var updateStatusValue: Int
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getUpdateStatusValue()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setUpdateStatusValue(value)
        }

      /**
       * updateTitle, updateMessage and updateUrl are independent strings, so setting one does not
       * fill the others, and no URL check runs on updateUrl.
       */
      var updateTitle: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getUpdateTitle()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setUpdateTitle(value)
        }

      var updateMessage: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getUpdateMessage()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setUpdateMessage(value)
        }

      var updateUrl: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getUpdateUrl()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setUpdateUrl(value)
        }

      /**
       * Long timestamp set by whoever builds the response; no clock is read here.
       */
      var serverTs: Long
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getServerTs()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setServerTs(value)
        }

      /**
       * Deprecated, so Kotlin code that reads or writes it gets a compiler warning, but the call
       * still reaches the builder. RegistrationConfig has its own supportNumber property without
       * this mark.
       */
      @kotlin.Deprecated(
        message = "Deprecated in Java",
      )
      var supportNumber: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSupportNumber()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSupportNumber(value)
        }

      /**
       * Plain string; no email format check is made here.
       */
      var currentEmail: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getCurrentEmail()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setCurrentEmail(value)
        }

      /**
       * A separate field from Request.clientTs; this Dsl does not copy it from any request, so it
       * stays zero unless set.
       */
      var clientTs: Long
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getClientTs()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setClientTs(value)
        }

      /**
       * Message field: the getter returns the default instance when nothing was set, so use
       * hasSecurityPolicy to tell unset apart from an all-default value. Example: securityPolicy =
       * ResponseKt.securityPolicy { } stores a policy with every flag false, and hasSecurityPolicy
       * then returns true.
       */
      var securityPolicy: Protos.Bootstrap.Response.SecurityPolicy
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSecurityPolicy()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSecurityPolicy(value)
        }

      /**
       * Same presence rule as securityPolicy: reading it never returns null, so check hasFeatures
       * before treating the flags as sent.
       */
      var features: Protos.Bootstrap.Response.Features
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getFeatures()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setFeatures(value)
        }

      /**
       * Plain boolean; unset reads as false.
       */
      var historyEnabled: Boolean
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getHistoryEnabled()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setHistoryEnabled(value)
        }

      /**
       * Read-only wrapper around the builder's professionTree list. Being a val, it cannot be
       * reassigned; its contents change only through the professionTree extensions in this class,
       * which write to this Response's field and not to RegistrationConfig's. Marked deprecated,
       * so any use warns at compile time.
       */
      @kotlin.Deprecated(
        message = "Deprecated in Java",
      )
      val professionTree: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getProfessionTreeList()
        )

      /**
       * Long identifier stored as given, with no lookup or range check.
       */
      var servicedeskId: Long
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getServicedeskId()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setServicedeskId(value)
        }

      /**
       * Default message text paired with the options list below; the two fields are set
       * independently.
       */
      var unavailabilityDefaultMessage: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getUnavailabilityDefaultMessage()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setUnavailabilityDefaultMessage(value)
        }

      /**
       * Read-only view of the availability options; entries keep the order in which they were
       * appended, and changes go through the UnavailabilityDefaultOptions extensions below.
       */
      val unavailabilityDefaultOptions: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getUnavailabilityDefaultOptionsList()
        )

      /**
       * Message field with presence: hasRegistrationConfig tells whether it was set, and the
       * getter returns a default instance otherwise.
       */
      var registrationConfig: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getRegistrationConfig()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setRegistrationConfig(value)
        }

      /**
       * Separate from termsDialog: setting showTerms to true does not create a termsDialog, and
       * setting termsDialog does not turn this flag on.
       */
      var showTerms: Boolean
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getShowTerms()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setShowTerms(value)
        }

      /**
       * Message field; check hasTermsDialog to tell a sent dialog from the empty default instance.
       */
      var termsDialog: Protos.Bootstrap.Response.TermsDialogData
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getTermsDialog()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setTermsDialog(value)
        }

      /**
       * This and the following settings strings are plain fields: each reads as empty until set,
       * and none of the Url fields are validated here.
       */
      var settingsTermsLabel: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsTermsLabel()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsTermsLabel(value)
        }

      var settingsTermsUrl: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsTermsUrl()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsTermsUrl(value)
        }

      var settingsProcAgreementLabel: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsProcAgreementLabel()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsProcAgreementLabel(value)
        }

      var settingsProcAgreementUrl: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsProcAgreementUrl()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsProcAgreementUrl(value)
        }

      /**
       * Boolean; unset reads as false.
       */
      var settingsHideConsent: Boolean
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsHideConsent()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsHideConsent(value)
        }

      var settingsSupportUrl: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsSupportUrl()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsSupportUrl(value)
        }

      var settingsSupportLabel: String
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getSettingsSupportLabel()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setSettingsSupportLabel(value)
        }

      /**
       * Boolean; unset reads as false, the same as an explicit false.
       */
      var keepLegacyCasesName: Boolean
        @kotlin.jvm.JvmSynthetic
        get() = _builder.getKeepLegacyCasesName()

        @kotlin.jvm.JvmSynthetic
        set(value) {
          _builder.setKeepLegacyCasesName(value)
        }

      /**
       * For the scalar fields that follow, clearing resets the value to its default; for message
       * fields, clearing also makes the matching has method return false.
       */
      fun clearUpdateStatus() {
        _builder.clearUpdateStatus()
      }

      fun clearUpdateTitle() {
        _builder.clearUpdateTitle()
      }

      fun clearUpdateMessage() {
        _builder.clearUpdateMessage()
      }

      fun clearUpdateUrl() {
        _builder.clearUpdateUrl()
      }

      fun clearServerTs() {
        _builder.clearServerTs()
      }

      fun clearSupportNumber() {
        _builder.clearSupportNumber()
      }

      fun clearCurrentEmail() {
        _builder.clearCurrentEmail()
      }

      fun clearClientTs() {
        _builder.clearClientTs()
      }

      /**
       * After this call, hasSecurityPolicy reports false and securityPolicy reads the default
       * instance.
       */
      fun clearSecurityPolicy() {
        _builder.clearSecurityPolicy()
      }

      /**
       * After this call, hasFeatures reports false and every flag read through features is at its
       * default.
       */
      fun clearFeatures() {
        _builder.clearFeatures()
      }

      fun clearHistoryEnabled() {
        _builder.clearHistoryEnabled()
      }

      fun clearServicedeskId() {
        _builder.clearServicedeskId()
      }

      fun clearUnavailabilityDefaultMessage() {
        _builder.clearUnavailabilityDefaultMessage()
      }

      fun clearRegistrationConfig() {
        _builder.clearRegistrationConfig()
      }

      fun clearShowTerms() {
        _builder.clearShowTerms()
      }

      fun clearTermsDialog() {
        _builder.clearTermsDialog()
      }

      fun clearSettingsTermsLabel() {
        _builder.clearSettingsTermsLabel()
      }

      fun clearSettingsTermsUrl() {
        _builder.clearSettingsTermsUrl()
      }

      fun clearSettingsProcAgreementLabel() {
        _builder.clearSettingsProcAgreementLabel()
      }

      fun clearSettingsProcAgreementUrl() {
        _builder.clearSettingsProcAgreementUrl()
      }

      fun clearSettingsHideConsent() {
        _builder.clearSettingsHideConsent()
      }

      fun clearSettingsSupportUrl() {
        _builder.clearSettingsSupportUrl()
      }

      fun clearSettingsSupportLabel() {
        _builder.clearSettingsSupportLabel()
      }

      fun clearKeepLegacyCasesName() {
        _builder.clearKeepLegacyCasesName()
      }
      /**
       * has methods exist only for message-typed fields. Scalar fields have no presence test here,
       * so a zero or empty value cannot be told from one that was never set.
       */
      fun hasSecurityPolicy(): Boolean {
        return _builder.hasSecurityPolicy()
      }
      fun hasFeatures(): Boolean {
        return _builder.hasFeatures()
      }
      fun hasRegistrationConfig(): Boolean {
        return _builder.hasRegistrationConfig()
      }
      fun hasTermsDialog(): Boolean {
        return _builder.hasTermsDialog()
      }
      /**
       * The JvmName gives each extension a distinct JVM name: DslList's type arguments are erased,
       * so add for professionTree and add for unavailabilityDefaultOptions would otherwise share
       * one JVM signature. The DslList receiver itself is not used; the value is appended to the
       * builder's professionTree. Deprecated like the property, so calls warn.
       */
      @kotlin.jvm.JvmName("addProfessionTree")
      @kotlin.Deprecated(
        message = "Deprecated in Java",
      )
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.add(value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory) {
        _builder.addProfessionTree(value)
      }
      /**
       * Makes professionTree += category append through add, so both spellings behave the same;
       * JvmSynthetic keeps the operator out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignProfessionTree")
      @kotlin.Deprecated(
        message = "Deprecated in Java",
      )
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory) {
        add(value)
      }
      /**
       * Appends each element of values in iteration order; an empty iterable leaves the list
       * unchanged.
       */
      @kotlin.jvm.JvmName("addAllProfessionTree")
      @kotlin.Deprecated(
        message = "Deprecated in Java",
      )
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.addAll(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory>) {
        _builder.addAllProfessionTree(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllProfessionTree")
      @kotlin.Deprecated(
        message = "Deprecated in Java",
      )
      /**
       * += with an Iterable resolves to this overload rather than the single-element one, because
       * the argument type differs; it forwards to addAll.
       */
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory>) {
        addAll(values)
      }
      /**
       * Supports professionTree[i] = category, replacing entry i. The index must lie in 0 until
       * size: with two entries, index 1 replaces the second, while index 2 makes the builder's
       * list throw IndexOutOfBoundsException.
       */
      @kotlin.jvm.JvmName("setProfessionTree")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.set(index: Int, value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory) {
        _builder.setProfessionTree(index, value)
      }
      /**
       * Removes every entry from this Response's professionTree; other lists are left untouched.
       */
      @kotlin.jvm.JvmName("clearProfessionTree")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.clear() {
        _builder.clearProfessionTree()
      }
      /**
       * Empty marker type that nothing can instantiate: its constructor is private and the class
       * body is empty. It appears only as DslList's second type argument, so the extensions above
       * bind to this field's list and not to another ProfessionCategory list, such as the one in
       * RegistrationConfig.
       */
      class ProfessionTreeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      /**
       * Same pattern as the professionTree helpers, but it appends to unavailabilityDefaultOptions
       * and is not deprecated.
       */
      @kotlin.jvm.JvmName("addUnavailabilityDefaultOptions")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>.add(value: com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption) {
        _builder.addUnavailabilityDefaultOptions(value)
      }
      /**
       * Forwards += with one option to add, so it appends a single entry.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignUnavailabilityDefaultOptions")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption) {
        add(value)
      }
      /**
       * Appends all given options in iteration order, after any entries already present.
       */
      @kotlin.jvm.JvmName("addAllUnavailabilityDefaultOptions")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>.addAll(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption>) {
        _builder.addAllUnavailabilityDefaultOptions(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllUnavailabilityDefaultOptions")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption>) {
        addAll(values)
      }
      /**
       * Replaces the option at index; an index at or past the current size makes the builder's
       * list throw.
       */
      @kotlin.jvm.JvmName("setUnavailabilityDefaultOptions")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>.set(index: Int, value: com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption) {
        _builder.setUnavailabilityDefaultOptions(index, value)
      }
      /**
       * Empties the unavailability options list only.
       */
      @kotlin.jvm.JvmName("clearUnavailabilityDefaultOptions")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.AvailabilityOption, UnavailabilityDefaultOptionsProxy>.clear() {
        _builder.clearUnavailabilityDefaultOptions()
      }
      /**
       * Marker type tying the DslList above to the unavailabilityDefaultOptions field; it cannot
       * be instantiated.
       */
      class UnavailabilityDefaultOptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      companion object {
        @kotlin.jvm.JvmSynthetic
        fun _create(builder: Protos.Bootstrap.Response.Builder): Dsl {
          return Dsl(builder)
        }
      }
    }

    /**
     * Builder scope for Features, a flat set of boolean flags; every flag reads false until set.
     */
    object FeaturesKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.Features.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.Features {
          return (_builder.build() as Protos.Bootstrap.Response.Features)
        }

        /**
         * Several flags here are marked deprecated: reading or writing them warns in Kotlin, but
         * the value still goes to the builder and into the built message.
         */
        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var combinedInvitesEnabled: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getCombinedInvitesEnabled()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setCombinedInvitesEnabled(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp009Nudge: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp009Nudge()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp009Nudge(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp009PreviewOn: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp009PreviewOn()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp009PreviewOn(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var skipInGroupCreation: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getSkipInGroupCreation()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setSkipInGroupCreation(value)
          }

        /**
         * Not deprecated, unlike most of the flags around it; plain boolean.
         */
        var exp019RequestReview: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp019RequestReview()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp019RequestReview(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp026NewAddressBookCopy: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp026NewAddressBookCopy()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp026NewAddressBookCopy(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp029NewInviteCopy: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp029NewInviteCopy()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp029NewInviteCopy(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp030InviteFlow: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp030InviteFlow()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp030InviteFlow(value)
          }

        var showPrismaTooltip: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getShowPrismaTooltip()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setShowPrismaTooltip(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp034GroupInviteButton: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp034GroupInviteButton()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp034GroupInviteButton(value)
          }

        var feedTabEnabled: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getFeedTabEnabled()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setFeedTabEnabled(value)
          }

        var showDoctolibIntro: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getShowDoctolibIntro()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setShowDoctolibIntro(value)
          }

        @kotlin.Deprecated(
          message = "Deprecated in Java",
        )
        var exp040KycChatsAbtest: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExp040KycChatsAbtest()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExp040KycChatsAbtest(value)
          }

        var createPatientCaseEnabled: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getCreatePatientCaseEnabled()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setCreatePatientCaseEnabled(value)
          }

        var removeCreateChatCase: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getRemoveCreateChatCase()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setRemoveCreateChatCase(value)
          }

        var showContactSharedInbox: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getShowContactSharedInbox()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setShowContactSharedInbox(value)
          }

        /**
         * Each clear method below resets one flag to its default, so a cleared flag reads the same
         * as an explicit false.
         */
        fun clearCombinedInvitesEnabled() {
          _builder.clearCombinedInvitesEnabled()
        }

        fun clearExp009Nudge() {
          _builder.clearExp009Nudge()
        }

        fun clearExp009PreviewOn() {
          _builder.clearExp009PreviewOn()
        }

        fun clearSkipInGroupCreation() {
          _builder.clearSkipInGroupCreation()
        }

        fun clearExp019RequestReview() {
          _builder.clearExp019RequestReview()
        }

        fun clearExp026NewAddressBookCopy() {
          _builder.clearExp026NewAddressBookCopy()
        }

        fun clearExp029NewInviteCopy() {
          _builder.clearExp029NewInviteCopy()
        }

        fun clearExp030InviteFlow() {
          _builder.clearExp030InviteFlow()
        }

        fun clearShowPrismaTooltip() {
          _builder.clearShowPrismaTooltip()
        }

        fun clearExp034GroupInviteButton() {
          _builder.clearExp034GroupInviteButton()
        }

        fun clearFeedTabEnabled() {
          _builder.clearFeedTabEnabled()
        }

        fun clearShowDoctolibIntro() {
          _builder.clearShowDoctolibIntro()
        }

        fun clearExp040KycChatsAbtest() {
          _builder.clearExp040KycChatsAbtest()
        }

        fun clearCreatePatientCaseEnabled() {
          _builder.clearCreatePatientCaseEnabled()
        }

        fun clearRemoveCreateChatCase() {
          _builder.clearRemoveCreateChatCase()
        }

        fun clearShowContactSharedInbox() {
          _builder.clearShowContactSharedInbox()
        }

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.Features.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Builder scope for ProfessionCategory: a title, a list of ProfessionItem entries, an Int id
     * and a boolean. The opt-in is needed because professions is wrapped in a DslList.
     */
    object ProfessionCategoryKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.ProfessionCategory.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.ProfessionCategory {
          return (_builder.build() as Protos.Bootstrap.Response.ProfessionCategory)
        }

        var title: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTitle()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTitle(value)
          }

        /**
         * Read-only view of this category's professions; it changes only through the Professions
         * extensions below, and entries keep the order in which they were added.
         */
        val professions: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getProfessionsList()
          )

        /**
         * Int stored as given; nothing here checks that it matches the professionId of any entry
         * in professions.
         */
        var otherProfessionId: Int
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getOtherProfessionId()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setOtherProfessionId(value)
          }

        /**
         * Boolean; unset reads as false.
         */
        var disallowInTraining: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getDisallowInTraining()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setDisallowInTraining(value)
          }

        fun clearTitle() {
          _builder.clearTitle()
        }

        fun clearOtherProfessionId() {
          _builder.clearOtherProfessionId()
        }

        fun clearDisallowInTraining() {
          _builder.clearDisallowInTraining()
        }
        /**
         * Appends one ProfessionItem to this category's professions; the JvmName keeps the JVM
         * signature distinct from other DslList add extensions.
         */
        @kotlin.jvm.JvmName("addProfessions")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>.add(value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem) {
          _builder.addProfessions(value)
        }
        /**
         * Lets professions += item use add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignProfessions")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem) {
          add(value)
        }
        /**
         * Appends every item in iteration order; an empty iterable changes nothing.
         */
        @kotlin.jvm.JvmName("addAllProfessions")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>.addAll(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem>) {
          _builder.addAllProfessions(values)
        }
        /**
         * Lets professions += listOf(...) use addAll.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllProfessions")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem>) {
          addAll(values)
        }
        /**
         * Replaces the item at index; the index must be below the current list size, or the
         * builder's list throws.
         */
        @kotlin.jvm.JvmName("setProfessions")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>.set(index: Int, value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem) {
          _builder.setProfessions(index, value)
        }
        /**
         * Removes all professions from this category.
         */
        @kotlin.jvm.JvmName("clearProfessions")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionItem, ProfessionsProxy>.clear() {
          _builder.clearProfessions()
        }
        /**
         * Marker type binding the extensions above to the professions list; its private
         * constructor prevents instances.
         */
        class ProfessionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.ProfessionCategory.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Builder scope for ProfessionItem: a title paired with an Int professionId.
     */
    object ProfessionItemKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.ProfessionItem.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.ProfessionItem {
          return (_builder.build() as Protos.Bootstrap.Response.ProfessionItem)
        }

        var title: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTitle()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTitle(value)
          }

        /**
         * Int identifier stored unchanged; no uniqueness check across items is made here.
         */
        var professionId: Int
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getProfessionId()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setProfessionId(value)
          }

        fun clearTitle() {
          _builder.clearTitle()
        }

        fun clearProfessionId() {
          _builder.clearProfessionId()
        }

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.ProfessionItem.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Holds the initializer and Dsl for AuthMethod, and the Dsl for RegistrationConfig itself.
     */
    object RegistrationConfigKt {

      /**
       * Builds one AuthMethod with the usual create, run and build steps. Example: inside
       * registrationConfig { }, authMethods += authMethod { name = "x" } appends a method whose
       * type is still the default number.
       */
      @kotlin.jvm.JvmName("_initializeauthMethod")
      fun authMethod(block: AuthMethodKt.Dsl.() -> Unit): Protos.Bootstrap.Response.RegistrationConfig.AuthMethod {
        val builder = Protos.Bootstrap.Response.RegistrationConfig.AuthMethod.newBuilder()
        val dsl = AuthMethodKt.Dsl._create(builder)
        dsl.block()
        return dsl._build()
      }

      /**
       * Builder scope for AuthMethod: an enum type, three strings and an optional OIDCConfig
       * message.
       */
      object AuthMethodKt {
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
          private val _builder: Protos.Bootstrap.Response.RegistrationConfig.AuthMethod.Builder
        ) {
          fun _build(): Protos.Bootstrap.Response.RegistrationConfig.AuthMethod {
            return (_builder.build() as Protos.Bootstrap.Response.RegistrationConfig.AuthMethod)
          }

          /**
           * Enum view of the auth type; numbers with no named constant read as UNRECOGNIZED, while
           * typeValue keeps them exactly.
           */
          var type: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod.AuthType
            @kotlin.jvm.JvmSynthetic
            get() = _builder.getType()

            @kotlin.jvm.JvmSynthetic
            set(value) {
              _builder.setType(value)
            }

          /**
           * Raw number of the same field as type; the last assignment to either property wins.
           */
          var typeValue: Int
            @kotlin.jvm.JvmSynthetic
            get() = _builder.getTypeValue()

            @kotlin.jvm.JvmSynthetic
            set(value) {
              _builder.setTypeValue(value)
            }

          var name: String
            @kotlin.jvm.JvmSynthetic
            get() = _builder.getName()

            @kotlin.jvm.JvmSynthetic
            set(value) {
              _builder.setName(value)
            }

          /**
           * Plain string; no URL check is made before it reaches the builder.
           */
          var imageUrl: String
            @kotlin.jvm.JvmSynthetic
            get() = _builder.getImageUrl()

            @kotlin.jvm.JvmSynthetic
            set(value) {
              _builder.setImageUrl(value)
            }

          var id: String
            @kotlin.jvm.JvmSynthetic
            get() = _builder.getId()

            @kotlin.jvm.JvmSynthetic
            set(value) {
              _builder.setId(value)
            }

          /**
           * Message field: the getter returns the default OIDCConfig when unset, so hasOidcConfig
           * is the way to tell whether one was sent.
           */
          var oidcConfig: com.lanvovo.protocol.Protos.OIDCConfig
            @kotlin.jvm.JvmSynthetic
            get() = _builder.getOidcConfig()

            @kotlin.jvm.JvmSynthetic
            set(value) {
              _builder.setOidcConfig(value)
            }

          fun clearType() {
            _builder.clearType()
          }

          fun clearName() {
            _builder.clearName()
          }

          fun clearImageUrl() {
            _builder.clearImageUrl()
          }

          fun clearId() {
            _builder.clearId()
          }

          /**
           * Makes hasOidcConfig return false again.
           */
          fun clearOidcConfig() {
            _builder.clearOidcConfig()
          }
          fun hasOidcConfig(): Boolean {
            return _builder.hasOidcConfig()
          }

          companion object {
            @kotlin.jvm.JvmSynthetic
            fun _create(builder: Protos.Bootstrap.Response.RegistrationConfig.AuthMethod.Builder): Dsl {
              return Dsl(builder)
            }
          }
        }
      }

      /**
       * Builder scope for RegistrationConfig. It owns two repeated fields, professionTree and
       * authMethods, each with its own proxy type, plus two optional messages, reminder and
       * termsData, checked with hasReminder and hasTermsData.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.RegistrationConfig.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.RegistrationConfig {
          return (_builder.build() as Protos.Bootstrap.Response.RegistrationConfig)
        }

        /**
         * Plain string, copied to the builder as given; empty until set.
         */
        var experimentTag: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getExperimentTag()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setExperimentTag(value)
          }

        /**
         * Message field; hasReminder distinguishes a reminder that was set from the default
         * instance this getter returns otherwise.
         */
        var reminder: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationReminder
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getReminder()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setReminder(value)
          }

        /**
         * This config's own profession list, not deprecated. Its proxy type differs from the one
         * in the Response Dsl, so professionTree += category inside a registrationConfig block
         * always writes to this config's builder.
         */
        val professionTree: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getProfessionTreeList()
          )

        /**
         * Unlike the deprecated Response.supportNumber, this one carries no deprecation mark.
         */
        var supportNumber: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getSupportNumber()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setSupportNumber(value)
          }

        var showDoctolibLogin: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getShowDoctolibLogin()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setShowDoctolibLogin(value)
          }

        var consentAsScreen: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getConsentAsScreen()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setConsentAsScreen(value)
          }

        /**
         * Message field; check hasTermsData before relying on its strings, since an unset field
         * reads as a default instance with empty strings.
         */
        var termsData: Protos.Bootstrap.Response.TermsDialogData
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTermsData()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTermsData(value)
          }

        /**
         * Read-only view of the auth methods in the order they were added; change it through the
         * AuthMethods extensions below.
         */
        val authMethods: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAuthMethodsList()
          )

        /**
         * disableLastSeenOnline, disableReadReceipts and disableAnonymousReporting are independent
         * booleans; each reads false until set.
         */
        var disableLastSeenOnline: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getDisableLastSeenOnline()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setDisableLastSeenOnline(value)
          }

        var disableReadReceipts: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getDisableReadReceipts()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setDisableReadReceipts(value)
          }

        var disableAnonymousReporting: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getDisableAnonymousReporting()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setDisableAnonymousReporting(value)
          }

        fun clearExperimentTag() {
          _builder.clearExperimentTag()
        }

        fun clearReminder() {
          _builder.clearReminder()
        }

        fun clearSupportNumber() {
          _builder.clearSupportNumber()
        }

        fun clearShowDoctolibLogin() {
          _builder.clearShowDoctolibLogin()
        }

        fun clearConsentAsScreen() {
          _builder.clearConsentAsScreen()
        }

        fun clearTermsData() {
          _builder.clearTermsData()
        }

        fun clearDisableLastSeenOnline() {
          _builder.clearDisableLastSeenOnline()
        }

        fun clearDisableReadReceipts() {
          _builder.clearDisableReadReceipts()
        }

        fun clearDisableAnonymousReporting() {
          _builder.clearDisableAnonymousReporting()
        }
        /**
         * Reports whether reminder was set; it goes false again after clearReminder.
         */
        fun hasReminder(): Boolean {
          return _builder.hasReminder()
        }
        /**
         * Same pattern as the Response helpers, but it appends to this RegistrationConfig's
         * professionTree; the JvmName keeps its JVM signature apart from the AuthMethods add.
         */
        @kotlin.jvm.JvmName("addProfessionTree")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.add(value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory) {
          _builder.addProfessionTree(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignProfessionTree")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory) {
          add(value)
        }
        /**
         * Appends every category in iteration order after the existing entries.
         */
        @kotlin.jvm.JvmName("addAllProfessionTree")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.addAll(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory>) {
          _builder.addAllProfessionTree(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllProfessionTree")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory>) {
          addAll(values)
        }
        /**
         * Replaces the category at index; indexes at or beyond the list size make the builder's
         * list throw.
         */
        @kotlin.jvm.JvmName("setProfessionTree")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.set(index: Int, value: com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory) {
          _builder.setProfessionTree(index, value)
        }
        @kotlin.jvm.JvmName("clearProfessionTree")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.ProfessionCategory, ProfessionTreeProxy>.clear() {
          _builder.clearProfessionTree()
        }
        /**
         * Marker type for this config's professionTree list; it cannot be instantiated and differs
         * from the Response Dsl's ProfessionTreeProxy.
         */
        class ProfessionTreeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * Reports whether termsData was set, separately from whether its strings are empty.
         */
        fun hasTermsData(): Boolean {
          return _builder.hasTermsData()
        }
        /**
         * Appends one AuthMethod to the builder's authMethods list; the DslList receiver is not
         * used.
         */
        @kotlin.jvm.JvmName("addAuthMethods")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>.add(value: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod) {
          _builder.addAuthMethods(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAuthMethods")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod) {
          add(value)
        }
        /**
         * Appends all methods in iteration order; an empty iterable leaves the list as it was.
         */
        @kotlin.jvm.JvmName("addAllAuthMethods")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>.addAll(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod>) {
          _builder.addAllAuthMethods(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAuthMethods")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod>) {
          addAll(values)
        }
        /**
         * Replaces the method at index, which must be below the current size.
         */
        @kotlin.jvm.JvmName("setAuthMethods")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>.set(index: Int, value: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod) {
          _builder.setAuthMethods(index, value)
        }
        /**
         * Removes every auth method from this config.
         */
        @kotlin.jvm.JvmName("clearAuthMethods")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationConfig.AuthMethod, AuthMethodsProxy>.clear() {
          _builder.clearAuthMethods()
        }
        /**
         * Marker type binding the AuthMethods extensions to this list; it cannot be instantiated.
         */
        class AuthMethodsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.RegistrationConfig.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Builder scope for RegistrationReminder: an enum type with its number view, two strings and a
     * Long delay.
     */
    object RegistrationReminderKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.RegistrationReminder.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.RegistrationReminder {
          return (_builder.build() as Protos.Bootstrap.Response.RegistrationReminder)
        }

        /**
         * Enum view of the reminder type; an unknown number set through typeValue reads as
         * UNRECOGNIZED here.
         */
        var type: com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationReminder.RegistrationReminderType
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getType()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setType(value)
          }

        /**
         * Raw number behind type; writing it replaces whatever type held.
         */
        var typeValue: Int
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTypeValue()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTypeValue(value)
          }

        var title: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTitle()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTitle(value)
          }

        var content: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getContent()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setContent(value)
          }

        /**
         * Long stored unchanged; zero and negative values are not rejected by this setter.
         */
        var delayMs: Long
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getDelayMs()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setDelayMs(value)
          }

        fun clearType() {
          _builder.clearType()
        }

        fun clearTitle() {
          _builder.clearTitle()
        }

        fun clearContent() {
          _builder.clearContent()
        }

        fun clearDelayMs() {
          _builder.clearDelayMs()
        }

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.RegistrationReminder.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Builder scope for SecurityPolicy, three independent booleans that each read false until set.
     */
    object SecurityPolicyKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.SecurityPolicy.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.SecurityPolicy {
          return (_builder.build() as Protos.Bootstrap.Response.SecurityPolicy)
        }

        var lockscreenRequired: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getLockscreenRequired()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setLockscreenRequired(value)
          }

        var notificationTextReplaced: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getNotificationTextReplaced()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setNotificationTextReplaced(value)
          }

        var lanvovoCameraRequired: Boolean
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getLanvovoCameraRequired()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setLanvovoCameraRequired(value)
          }

        /**
         * Each clear below resets one flag to its default, the same state as a policy built
         * without it.
         */
        fun clearLockscreenRequired() {
          _builder.clearLockscreenRequired()
        }

        fun clearNotificationTextReplaced() {
          _builder.clearNotificationTextReplaced()
        }

        fun clearLanvovoCameraRequired() {
          _builder.clearLanvovoCameraRequired()
        }

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.SecurityPolicy.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }

    /**
     * Builder scope for TermsDialogData: four strings with no cross-checks between them.
     */
    object TermsDialogDataKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.Bootstrap.Response.TermsDialogData.Builder
      ) {
        fun _build(): Protos.Bootstrap.Response.TermsDialogData {
          return (_builder.build() as Protos.Bootstrap.Response.TermsDialogData)
        }

        var title: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTitle()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTitle(value)
          }

        /**
         * Stored as given; this Dsl neither parses nor escapes the HTML text.
         */
        var contentHtml: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getContentHtml()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setContentHtml(value)
          }

        var acceptText: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getAcceptText()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setAcceptText(value)
          }

        /**
         * Plain string identifier; nothing here ties it to the title or content.
         */
        var termsId: String
          @kotlin.jvm.JvmSynthetic
          get() = _builder.getTermsId()

          @kotlin.jvm.JvmSynthetic
          set(value) {
            _builder.setTermsId(value)
          }

        fun clearTitle() {
          _builder.clearTitle()
        }

        fun clearContentHtml() {
          _builder.clearContentHtml()
        }

        fun clearAcceptText() {
          _builder.clearAcceptText()
        }

        fun clearTermsId() {
          _builder.clearTermsId()
        }

        companion object {
          @kotlin.jvm.JvmSynthetic
          fun _create(builder: Protos.Bootstrap.Response.TermsDialogData.Builder): Dsl {
            return Dsl(builder)
          }
        }
      }
    }
  }
}
