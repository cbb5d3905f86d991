/*
 * Builds protobuf Analytics messages and their nested RegistrationProgress, UserAnalytic and
 * UserAnalyticList messages through Kotlin lambda-with-receiver blocks. Each entry function makes
 * a fresh builder, wraps it in the matching Dsl through _create, runs the caller's block against
 * that Dsl, then calls _build to turn the builder into an immutable message. Every Dsl property
 * and clear function writes straight through to the one builder it wraps, so the Dsl keeps no
 * state of its own. The order of statements in a block matters only where the same field is
 * written more than once, where the last write wins, or for the order of list elements. The
 * repeated analytics field is read through a DslList view and changed only through extension
 * functions scoped to that list's proxy type.
 */
package com.lanvovo.protocol

/**
 * Groups one Dsl and one entry function per message type; each Dsl wraps exactly one builder of
 * its own message and never shares it with another Dsl.
 */
object AnalyticsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.Builder): Dsl = Dsl(builder)
    }

    /**
     * The entry functions call this right after the block returns; build() produces a message from
     * the builder's values at that moment, so later writes through a kept Dsl do not reach the
     * returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.AnalyticsProtos.Analytics = _builder.build()
  }
  /**
   * A JvmName starting with a hyphen is not a legal Java identifier, so Java code cannot call this
   * inline builder; Kotlin callers write registrationProgress { uuid = id; isLoginFlow = true }
   * and get a message whose other fields keep their defaults.
   */
  @kotlin.jvm.JvmName("-initializeregistrationProgress")
  inline fun registrationProgress(block: com.lanvovo.protocol.AnalyticsKt.RegistrationProgressKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress =
    com.lanvovo.protocol.AnalyticsKt.RegistrationProgressKt.Dsl._create(com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.newBuilder()).apply { block() }._build()
  object RegistrationProgressKt {
    // Each getter reads the wrapped builder's current value, so reading a field inside the block
    // reflects earlier assignments in the same block, and a field never assigned reads as its
    // proto3 default (empty, zero or false).
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress = _builder.build()

      /**
       * <code>string uuid;</code>
       */
      var uuid: kotlin.String
        /**
         * The value is passed through unchanged: nothing here trims or checks its format, so the
         * stored uuid is exactly the string assigned.
         */
        @JvmName("getUuid")
        get() = _builder.getUuid()
        @JvmName("setUuid")
        set(value) {
          _builder.setUuid(value)
        }
      /**
       * <code>string uuid;</code>
       */
      fun clearUuid() {
        // Resets the field to its default; a proto3 scalar without presence tracking is not
        // written when it holds its default, so clearing and assigning the default look the same
        // to a reader. The same holds for each clear function in this file.
        _builder.clearUuid()
      }

      /**
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen activeScreen;</code>
       */
      var activeScreen: com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Screen
        /**
         * Reads the enum view of the field; when the stored number matches no Screen constant,
         * protobuf returns UNRECOGNIZED, and assigning UNRECOGNIZED here throws
         * IllegalArgumentException, so unknown numbers must go through activeScreenValue.
         */
        @JvmName("getActiveScreen")
        get() = _builder.getActiveScreen()
        @JvmName("setActiveScreen")
        set(value) {
          _builder.setActiveScreen(value)
        }
      /**
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen activeScreen;</code>
       */
      var activeScreenValue: kotlin.Int
        /**
         * Writes the same field as activeScreen, but as its raw number, which is kept even if no
         * Screen constant has it: setting 99 when no constant uses 99 makes activeScreen read
         * UNRECOGNIZED while activeScreenValue still reads 99.
         */
        @JvmName("getActiveScreenValue")
        get() = _builder.getActiveScreenValue()
        @JvmName("setActiveScreenValue")
        set(value) {
          _builder.setActiveScreenValue(value)
        }
      /**
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen activeScreen;</code>
       */
      fun clearActiveScreen() {
        // Resets the field to number 0, which both activeScreen and activeScreenValue then
        // reflect.
        _builder.clearActiveScreen()
      }

      /**
       * <code>bool isLoginFlow;</code>
       */
      var isLoginFlow: kotlin.Boolean
        /**
         * JvmName fixes the Java-facing accessors as getIsLoginFlow and setIsLoginFlow, matching
         * the builder's method names instead of the isLoginFlow and setLoginFlow names Kotlin
         * would give a Boolean property starting with is.
         */
        @JvmName("getIsLoginFlow")
        get() = _builder.getIsLoginFlow()
        @JvmName("setIsLoginFlow")
        set(value) {
          _builder.setIsLoginFlow(value)
        }
      /**
       * <code>bool isLoginFlow;</code>
       */
      fun clearIsLoginFlow() {
        _builder.clearIsLoginFlow()
      }

      /**
       * <code>.com.lanvovo.protocol.ClientType clientType;</code>
       */
      var clientType: com.lanvovo.protocol.Protos.ClientType
        /**
         * Uses the shared Protos.ClientType enum rather than one nested in Analytics, with the
         * same UNRECOGNIZED rule as activeScreen; clientTypeValue writes the same field as a raw
         * number.
         */
        @JvmName("getClientType")
        get() = _builder.getClientType()
        @JvmName("setClientType")
        set(value) {
          _builder.setClientType(value)
        }
      /**
       * <code>.com.lanvovo.protocol.ClientType clientType;</code>
       */
      var clientTypeValue: kotlin.Int
        @JvmName("getClientTypeValue")
        get() = _builder.getClientTypeValue()
        @JvmName("setClientTypeValue")
        set(value) {
          _builder.setClientTypeValue(value)
        }
      /**
       * <code>.com.lanvovo.protocol.ClientType clientType;</code>
       */
      fun clearClientType() {
        _builder.clearClientType()
      }

      /**
       * <code>int32 buildNumber;</code>
       */
      var buildNumber: kotlin.Int
        /**
         * Stored as a signed 32-bit int; negative values are accepted, and because int32 uses
         * plain varint encoding each negative value takes ten bytes on the wire.
         */
        @JvmName("getBuildNumber")
        get() = _builder.getBuildNumber()
        @JvmName("setBuildNumber")
        set(value) {
          _builder.setBuildNumber(value)
        }
      /**
       * <code>int32 buildNumber;</code>
       */
      fun clearBuildNumber() {
        _builder.clearBuildNumber()
      }

      /**
       * <code>string appVersion;</code>
       */
      var appVersion: kotlin.String
        @JvmName("getAppVersion")
        get() = _builder.getAppVersion()
        @JvmName("setAppVersion")
        set(value) {
          _builder.setAppVersion(value)
        }
      /**
       * <code>string appVersion;</code>
       */
      fun clearAppVersion() {
        _builder.clearAppVersion()
      }

      /**
       * <code>string osVersion;</code>
       */
      var osVersion: kotlin.String
        @JvmName("getOsVersion")
        get() = _builder.getOsVersion()
        @JvmName("setOsVersion")
        set(value) {
          _builder.setOsVersion(value)
        }
      /**
       * <code>string osVersion;</code>
       */
      fun clearOsVersion() {
        _builder.clearOsVersion()
      }

      /**
       * <code>string phoneModel;</code>
       */
      var phoneModel: kotlin.String
        @JvmName("getPhoneModel")
        get() = _builder.getPhoneModel()
        @JvmName("setPhoneModel")
        set(value) {
          _builder.setPhoneModel(value)
        }
      /**
       * <code>string phoneModel;</code>
       */
      fun clearPhoneModel() {
        _builder.clearPhoneModel()
      }

      /**
       * <code>string firstName;</code>
       */
      var firstName: kotlin.String
        @JvmName("getFirstName")
        get() = _builder.getFirstName()
        @JvmName("setFirstName")
        set(value) {
          _builder.setFirstName(value)
        }
      /**
       * <code>string firstName;</code>
       */
      fun clearFirstName() {
        _builder.clearFirstName()
      }

      /**
       * <code>string lastName;</code>
       */
      var lastName: kotlin.String
        @JvmName("getLastName")
        get() = _builder.getLastName()
        @JvmName("setLastName")
        set(value) {
          _builder.setLastName(value)
        }
      /**
       * <code>string lastName;</code>
       */
      fun clearLastName() {
        _builder.clearLastName()
      }

      /**
       * <code>int32 profession;</code>
       */
      var profession: kotlin.Int
        /**
         * A plain Int, not an enum, so no mapping to named values is checked here; any Int,
         * negatives included, is stored as given.
         */
        @JvmName("getProfession")
        get() = _builder.getProfession()
        @JvmName("setProfession")
        set(value) {
          _builder.setProfession(value)
        }
      /**
       * <code>int32 profession;</code>
       */
      fun clearProfession() {
        _builder.clearProfession()
      }

      /**
       * <code>string email;</code>
       */
      var email: kotlin.String
        @JvmName("getEmail")
        get() = _builder.getEmail()
        @JvmName("setEmail")
        set(value) {
          _builder.setEmail(value)
        }
      /**
       * <code>string email;</code>
       */
      fun clearEmail() {
        _builder.clearEmail()
      }

      /**
       * <code>string phoneNumber;</code>
       */
      var phoneNumber: kotlin.String
        @JvmName("getPhoneNumber")
        get() = _builder.getPhoneNumber()
        @JvmName("setPhoneNumber")
        set(value) {
          _builder.setPhoneNumber(value)
        }
      /**
       * <code>string phoneNumber;</code>
       */
      fun clearPhoneNumber() {
        _builder.clearPhoneNumber()
      }

      /**
       * <code>string phoneCountry;</code>
       */
      var phoneCountry: kotlin.String
        @JvmName("getPhoneCountry")
        get() = _builder.getPhoneCountry()
        @JvmName("setPhoneCountry")
        set(value) {
          _builder.setPhoneCountry(value)
        }
      /**
       * <code>string phoneCountry;</code>
       */
      fun clearPhoneCountry() {
        _builder.clearPhoneCountry()
      }

      /**
       * <code>bool hasVerificationCode;</code>
       */
      var hasVerificationCode: kotlin.Boolean
        @JvmName("getHasVerificationCode")
        get() = _builder.getHasVerificationCode()
        @JvmName("setHasVerificationCode")
        set(value) {
          _builder.setHasVerificationCode(value)
        }
      /**
       * <code>bool hasVerificationCode;</code>
       */
      fun clearHasVerificationCode() {
        _builder.clearHasVerificationCode()
      }

      /**
       * <code>bool hasTabletLogin;</code>
       */
      var hasTabletLogin: kotlin.Boolean
        @JvmName("getHasTabletLogin")
        get() = _builder.getHasTabletLogin()
        @JvmName("setHasTabletLogin")
        set(value) {
          _builder.setHasTabletLogin(value)
        }
      /**
       * <code>bool hasTabletLogin;</code>
       */
      fun clearHasTabletLogin() {
        _builder.clearHasTabletLogin()
      }

      /**
       * <code>bool inTraining;</code>
       */
      var inTraining: kotlin.Boolean
        @JvmName("getInTraining")
        get() = _builder.getInTraining()
        @JvmName("setInTraining")
        set(value) {
          _builder.setInTraining(value)
        }
      /**
       * <code>bool inTraining;</code>
       */
      fun clearInTraining() {
        _builder.clearInTraining()
      }

      /**
       * <code>string headline;</code>
       */
      var headline: kotlin.String
        @JvmName("getHeadline")
        get() = _builder.getHeadline()
        @JvmName("setHeadline")
        set(value) {
          _builder.setHeadline(value)
        }
      /**
       * <code>string headline;</code>
       */
      fun clearHeadline() {
        _builder.clearHeadline()
      }

      /**
       * <code>string incomingLink;</code>
       */
      var incomingLink: kotlin.String
        @JvmName("getIncomingLink")
        get() = _builder.getIncomingLink()
        @JvmName("setIncomingLink")
        set(value) {
          _builder.setIncomingLink(value)
        }
      /**
       * <code>string incomingLink;</code>
       */
      fun clearIncomingLink() {
        _builder.clearIncomingLink()
      }

      /**
       * <code>string attribution;</code>
       */
      var attribution: kotlin.String
        @JvmName("getAttribution")
        get() = _builder.getAttribution()
        @JvmName("setAttribution")
        set(value) {
          _builder.setAttribution(value)
        }
      /**
       * <code>string attribution;</code>
       */
      fun clearAttribution() {
        _builder.clearAttribution()
      }

      /**
       * <code>string experimentTag;</code>
       */
      var experimentTag: kotlin.String
        @JvmName("getExperimentTag")
        get() = _builder.getExperimentTag()
        @JvmName("setExperimentTag")
        set(value) {
          _builder.setExperimentTag(value)
        }
      /**
       * <code>string experimentTag;</code>
       */
      fun clearExperimentTag() {
        _builder.clearExperimentTag()
      }
    }
  }
  /**
   * Builds one UserAnalytic message; several of them are gathered into a UserAnalyticList through
   * its repeated analytics field.
   */
  @kotlin.jvm.JvmName("-initializeuserAnalytic")
  inline fun userAnalytic(block: com.lanvovo.protocol.AnalyticsKt.UserAnalyticKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic =
    com.lanvovo.protocol.AnalyticsKt.UserAnalyticKt.Dsl._create(com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.newBuilder()).apply { block() }._build()
  object UserAnalyticKt {
    // Carries type, ts, intParam, doubleParam, stringParam and context; nothing here ties a given
    // type to which parameter fields are filled in, so every field can be set on any message.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic = _builder.build()

      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type;</code>
       */
      var type: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type
        /**
         * Same UNRECOGNIZED rule as activeScreen: numbers with no Type constant must be written
         * through typeValue.
         */
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type;</code>
       */
      var typeValue: kotlin.Int
        @JvmName("getTypeValue")
        get() = _builder.getTypeValue()
        @JvmName("setTypeValue")
        set(value) {
          _builder.setTypeValue(value)
        }
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type;</code>
       */
      fun clearType() {
        _builder.clearType()
      }

      /**
       * <code>int64 ts;</code>
       */
      var ts: kotlin.Long
        /**
         * An int64 held as a Long; no unit or range is checked, so zero and negative values are
         * stored as given.
         */
        @JvmName("getTs")
        get() = _builder.getTs()
        @JvmName("setTs")
        set(value) {
          _builder.setTs(value)
        }
      /**
       * <code>int64 ts;</code>
       */
      fun clearTs() {
        _builder.clearTs()
      }

      /**
       * <code>int64 intParam;</code>
       */
      var intParam: kotlin.Long
        @JvmName("getIntParam")
        get() = _builder.getIntParam()
        @JvmName("setIntParam")
        set(value) {
          _builder.setIntParam(value)
        }
      /**
       * <code>int64 intParam;</code>
       */
      fun clearIntParam() {
        _builder.clearIntParam()
      }

      /**
       * <code>double doubleParam;</code>
       */
      var doubleParam: kotlin.Double
        /**
         * Stored as a 64-bit IEEE double; NaN and infinities are accepted and kept unchanged.
         */
        @JvmName("getDoubleParam")
        get() = _builder.getDoubleParam()
        @JvmName("setDoubleParam")
        set(value) {
          _builder.setDoubleParam(value)
        }
      /**
       * <code>double doubleParam;</code>
       */
      fun clearDoubleParam() {
        _builder.clearDoubleParam()
      }

      /**
       * <code>string stringParam;</code>
       */
      var stringParam: kotlin.String
        @JvmName("getStringParam")
        get() = _builder.getStringParam()
        @JvmName("setStringParam")
        set(value) {
          _builder.setStringParam(value)
        }
      /**
       * <code>string stringParam;</code>
       */
      fun clearStringParam() {
        _builder.clearStringParam()
      }

      /**
       * <code>string context;</code>
       */
      var context: kotlin.String
        @JvmName("getContext")
        get() = _builder.getContext()
        @JvmName("setContext")
        set(value) {
          _builder.setContext(value)
        }
      /**
       * <code>string context;</code>
       */
      fun clearContext() {
        _builder.clearContext()
      }
    }
  }
  @kotlin.jvm.JvmName("-initializeuserAnalyticList")
  inline fun userAnalyticList(block: com.lanvovo.protocol.AnalyticsKt.UserAnalyticListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalyticList =
    com.lanvovo.protocol.AnalyticsKt.UserAnalyticListKt.Dsl._create(com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalyticList.newBuilder()).apply { block() }._build()
  object UserAnalyticListKt {
    // Holds only the repeated analytics field; elements keep the order in which they are added,
    // and each add, addAll, set or clear call changes the wrapped builder at once.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalyticList.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalyticList.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalyticList = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      class AnalyticsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       */
       val analytics: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>
        /**
         * Wraps the builder's list in a DslList, which offers only read access; its AnalyticsProxy
         * type argument selects the add, plusAssign, set and clear extensions below, so they
         * cannot be applied to a list of another field.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getAnalyticsList()
        )
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       * @param value The analytics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAnalytics")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>.add(value: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic) {
        // Appends one message at the end: with analytics holding [a, b], add(c) gives [a, b, c].
        _builder.addAnalytics(value)
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       * @param value The analytics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAnalytics")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>.plusAssign(value: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic) {
        // Makes analytics += event compile to the single-element add above.
        add(value)
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       * @param values The analytics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllAnalytics")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic>) {
        // Appends every element of values in iteration order; an empty iterable leaves the list
        // unchanged.
        _builder.addAllAnalytics(values)
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       * @param values The analytics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllAnalytics")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic>) {
        // Lets analytics += listOf(a, b) append both; Kotlin picks this overload over the
        // single-element one because the argument is an Iterable.
        addAll(values)
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setAnalytics")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic) {
        // Replaces the element at index and keeps the size. The index must lie in 0 until the
        // current size, otherwise the builder throws IndexOutOfBoundsException: for [a, b],
        // analytics[1] = c gives [a, c] while analytics[2] = c fails.
        _builder.setAnalytics(index, value)
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics;</code>
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearAnalytics")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic, AnalyticsProxy>.clear() {
        // Removes every element, so the built list is empty and nothing is written for this field.
        _builder.clearAnalytics()
      }
    }
  }
}
