/*
 * Builds the verification protocol messages through Kotlin builder blocks. Each top-level function
 * in VerificationKt creates a fresh protobuf builder, wraps it in the matching nested Dsl class,
 * runs the caller's block against that wrapper and returns the built message. Every Dsl class
 * keeps one private builder and forwards each property read, write and clear straight to it, so
 * what the block sets is exactly what build sees. Repeated fields appear as DslList views tagged
 * by a proxy type, and their add, set and clear extensions write through to the builder. Nested
 * messages such as MedicalRegistry or RTPVerificationMethod are built first with their own
 * function, then passed into the parent's list or field.
 */
package com.lanvovo.protocol

/**
 * A call such as startRequest { context = "x" } inlines into newBuilder, _create, the block and
 * _build, so the block runs once against a builder that no other code holds.
 */
public object VerificationKt {
  /**
   * The JVM name begins with a hyphen, which is not a legal Java identifier, so only Kotlin
   * callers can reach this function; the same holds for the other builder functions in this
   * object.
   */
  @kotlin.jvm.JvmName("-initializemedicalRegistry")
  public inline fun medicalRegistry(block: MedicalRegistryKt.Dsl.() -> kotlin.Unit): Protos.Verification.MedicalRegistry =
    MedicalRegistryKt.Dsl._create(Protos.Verification.MedicalRegistry.newBuilder()).apply { block() }._build()
  /**
   * RegistryCountry carries lists of MedicalRegistry and RTPVerificationMethod messages, so build
   * those first with medicalRegistry and RegistryCountryKt.rTPVerificationMethod, then add them
   * inside this block.
   */
  @kotlin.jvm.JvmName("-initializeregistryCountry")
  public inline fun registryCountry(block: RegistryCountryKt.Dsl.() -> kotlin.Unit): Protos.Verification.RegistryCountry =
    RegistryCountryKt.Dsl._create(Protos.Verification.RegistryCountry.newBuilder()).apply { block() }._build()
  @kotlin.jvm.JvmName("-initializestartRequest")
  public inline fun startRequest(block: StartRequestKt.Dsl.() -> kotlin.Unit): Protos.Verification.StartRequest =
    StartRequestKt.Dsl._create(Protos.Verification.StartRequest.newBuilder()).apply { block() }._build()
  /**
   * A StartResponse holds RegistryCountry messages, which in turn hold their registries, so a full
   * response is assembled inside out: medicalRegistry, then registryCountry, then this call.
   */
  @kotlin.jvm.JvmName("-initializestartResponse")
  public inline fun startResponse(block: StartResponseKt.Dsl.() -> kotlin.Unit): Protos.Verification.StartResponse =
    StartResponseKt.Dsl._create(Protos.Verification.StartResponse.newBuilder()).apply { block() }._build()
  @kotlin.jvm.JvmName("-initializemedicalRegistrationResult")
  public inline fun medicalRegistrationResult(block: MedicalRegistrationResultKt.Dsl.() -> kotlin.Unit): Protos.Verification.MedicalRegistrationResult =
    MedicalRegistrationResultKt.Dsl._create(Protos.Verification.MedicalRegistrationResult.newBuilder()).apply { block() }._build()
  /**
   * The JVM name here does not follow the Kotlin name; Kotlin callers use ixsafenResult, and
   * renaming the Kotlin function leaves the JVM-level name as written in the annotation.
   */
  @kotlin.jvm.JvmName("-initializeonfidoResult")
  public inline fun ixsafenResult(block: IxsafenResultKt.Dsl.() -> kotlin.Unit): Protos.Verification.IxsafenResult =
    IxsafenResultKt.Dsl._create(Protos.Verification.IxsafenResult.newBuilder()).apply { block() }._build()

  /**
   * Wraps a Verification builder but exposes no fields, so a block run against this wrapper cannot
   * change the builder and can only yield a message with every field at its default.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Protos.Verification.Builder
  ) {
    // _create is internal but PublishedApi so the public inline builder functions can call it from
    // the caller's code, while the private constructor keeps any other code from wrapping a
    // builder directly.
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.Verification.Builder): Dsl = Dsl(builder)
    }

    // Calls build on the wrapped builder without resetting it; the inline builder functions call
    // this exactly once, after the block has finished.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.Verification = _builder.build()
  }

  /**
   * Collects a medical registration outcome: country code, registry id, registration string and
   * photo, two flags and an authorization code. Nothing in this class ties the fields together;
   * setting skipped, for example, leaves registrationString as it was, so any rule between them
   * lies with the caller.
   */
  public object MedicalRegistrationResultKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Verification.MedicalRegistrationResult.Builder
    ) {
      /**
       * Same pattern as the other companions: the only way to get a Dsl is through _create with a
       * builder the inline function has just made.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Verification.MedicalRegistrationResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Verification.MedicalRegistrationResult = _builder.build()

      /**
       * The value is stored as given, with no format or length check; the Kotlin type rules out
       * null before the builder sees it.
       */
      public var countryCode: kotlin.String
        @JvmName("getCountryCode")
        get() = _builder.getCountryCode()
        @JvmName("setCountryCode")
        set(value) {
          _builder.setCountryCode(value)
        }
      /**
       * Resets the field to its default, the empty string; no has-method is offered, so a reader
       * cannot tell a cleared country code from one set to empty.
       */
      public fun clearCountryCode() {
        _builder.clearCountryCode()
      }

      /**
       * Any Int is accepted, including zero and negatives; 0 is also what clearRegistryId leaves,
       * so a reader sees the same value for a cleared id and an id set to 0.
       */
      public var registryId: kotlin.Int
        @JvmName("getRegistryId")
        get() = _builder.getRegistryId()
        @JvmName("setRegistryId")
        set(value) {
          _builder.setRegistryId(value)
        }
      public fun clearRegistryId() {
        _builder.clearRegistryId()
      }

      /**
       * Free text stored unchanged; clearRegistrationString sets it back to the empty string.
       */
      public var registrationString: kotlin.String
        @JvmName("getRegistrationString")
        get() = _builder.getRegistrationString()
        @JvmName("setRegistrationString")
        set(value) {
          _builder.setRegistrationString(value)
        }
      public fun clearRegistrationString() {
        _builder.clearRegistrationString()
      }

      /**
       * ByteString is immutable, so bytes copied into it before this call cannot change the stored
       * photo later; clearRegistrationPhoto leaves ByteString.EMPTY.
       */
      public var registrationPhoto: com.google.protobuf.ByteString
        @JvmName("getRegistrationPhoto")
        get() = _builder.getRegistrationPhoto()
        @JvmName("setRegistrationPhoto")
        set(value) {
          _builder.setRegistrationPhoto(value)
        }
      public fun clearRegistrationPhoto() {
        _builder.clearRegistrationPhoto()
      }

      /**
       * Defaults to false; skipped and noRegistration are independent booleans, so all four
       * combinations can be built and neither setter touches the other.
       */
      public var skipped: kotlin.Boolean
        @JvmName("getSkipped")
        get() = _builder.getSkipped()
        @JvmName("setSkipped")
        set(value) {
          _builder.setSkipped(value)
        }
      public fun clearSkipped() {
        _builder.clearSkipped()
      }

      public var noRegistration: kotlin.Boolean
        @JvmName("getNoRegistration")
        get() = _builder.getNoRegistration()
        @JvmName("setNoRegistration")
        set(value) {
          _builder.setNoRegistration(value)
        }
      public fun clearNoRegistration() {
        _builder.clearNoRegistration()
      }

      /**
       * Kept as a plain string with no check; clearing it gives the empty string, the same as
       * never setting it.
       */
      public var authorizationCode: kotlin.String
        @JvmName("getAuthorizationCode")
        get() = _builder.getAuthorizationCode()
        @JvmName("setAuthorizationCode")
        set(value) {
          _builder.setAuthorizationCode(value)
        }
      public fun clearAuthorizationCode() {
        _builder.clearAuthorizationCode()
      }
    }
  }
  /**
   * Builds one registry entry with a numeric id and a name, meant to be added to
   * RegistryCountry.registries. MedicalRegistrationResult and RTPVerificationMethod also carry a
   * field called registryId; nothing in this code checks that those values match an entry here.
   */
  public object MedicalRegistryKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Verification.MedicalRegistry.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Verification.MedicalRegistry.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Verification.MedicalRegistry = _builder.build()

      /**
       * Defaults to 0 and accepts any Int; clearRegistryId restores 0.
       */
      public var registryId: kotlin.Int
        @JvmName("getRegistryId")
        get() = _builder.getRegistryId()
        @JvmName("setRegistryId")
        set(value) {
          _builder.setRegistryId(value)
        }
      public fun clearRegistryId() {
        _builder.clearRegistryId()
      }

      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        _builder.clearName()
      }
    }
  }
  /**
   * DSL for an Ixsafen result. The state is stored as an enum number, and it can be read or written
   * either as the enum or as the raw Int.
   */
  public object IxsafenResultKt {
    /**
     * Holds one private builder; each property below reads and writes that builder directly, so
     * order of assignments inside the block matters only when two assignments hit the same field.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Verification.IxsafenResult.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Verification.IxsafenResult.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Verification.IxsafenResult = _builder.build()

      /**
       * If the stored number was written through stateValue and has no constant in ResultState,
       * this getter returns UNRECOGNIZED rather than throwing, so readers handle that case too.
       */
      public var state: Protos.Verification.IxsafenResult.ResultState
        @JvmName("getState")
        get() = _builder.getState()
        @JvmName("setState")
        set(value) {
          _builder.setState(value)
        }
      /**
       * Resets the number to 0; because state and stateValue share one stored number, stateValue
       * reads 0 afterwards as well.
       */
      public fun clearState() {
        _builder.clearState()
      }
      /**
       * Writes the number with no check against the enum. Example: stateValue = 99 stores 99,
       * stateValue then reads 99 and state reads UNRECOGNIZED. There is no separate clear for this
       * view; clearState resets both.
       */
      public var stateValue: kotlin.Int
        @JvmName("getStateValue")
        get() = _builder.getStateValue()
        @JvmName("setStateValue")
        set(value) {
          _builder.setStateValue(value)
        }

      /**
       * Defaults to false; the builder keeps it apart from state, so no value of state sets or
       * clears it.
       */
      public var willDoMedicalVerification: kotlin.Boolean
        @JvmName("getWillDoMedicalVerification")
        get() = _builder.getWillDoMedicalVerification()
        @JvmName("setWillDoMedicalVerification")
        set(value) {
          _builder.setWillDoMedicalVerification(value)
        }
      public fun clearWillDoMedicalVerification() {
        _builder.clearWillDoMedicalVerification()
      }

      /**
       * Plain string, empty by default; nothing here checks its form.
       */
      public var workflowRunId: kotlin.String
        @JvmName("getWorkflowRunId")
        get() = _builder.getWorkflowRunId()
        @JvmName("setWorkflowRunId")
        set(value) {
          _builder.setWorkflowRunId(value)
        }
      public fun clearWorkflowRunId() {
        _builder.clearWorkflowRunId()
      }
    }
  }
  /**
   * Describes one country: a country code, the registries offered, a noPhoto flag and extra
   * RTPVerificationMethod entries. The rTPVerificationMethod builder lives in this object because
   * that message type is nested in RegistryCountry.
   */
  public object RegistryCountryKt {
    /**
     * Builds a single RTPVerificationMethod; its result is what the additionalMethods extensions
     * below take.
     */
    @kotlin.jvm.JvmName("-initializertPVerificationMethod")
    public inline fun rTPVerificationMethod(block: RegistryCountryKt.RTPVerificationMethodKt.Dsl.() -> kotlin.Unit): Protos.Verification.RegistryCountry.RTPVerificationMethod =
      RegistryCountryKt.RTPVerificationMethodKt.Dsl._create(Protos.Verification.RegistryCountry.RTPVerificationMethod.newBuilder()).apply { block() }._build()

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Verification.RegistryCountry.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Verification.RegistryCountry.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Verification.RegistryCountry = _builder.build()

      // Stored as given; nothing here checks it against a list of countries or against
      // StartResponse.defaultCountry.
      public var countryCode: kotlin.String
        @JvmName("getCountryCode")
        get() = _builder.getCountryCode()
        @JvmName("setCountryCode")
        set(value) {
          _builder.setCountryCode(value)
        }
      public fun clearCountryCode() {
        _builder.clearCountryCode()
      }

      /**
       * Marker type for the registries list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class RegistriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       // Each read wraps the builder's current list in a new read-only DslList; writes go only
       // through the extensions below, which call the builder. RegistriesProxy is never created,
       // as its constructor is private; it only fills the second type argument so that these
       // extensions and the additionalMethods ones, which share the DslList class, resolve to
       // different builder calls.
       public val registries: com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getRegistriesList()
        )
      /**
       * @param value The registries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addRegistries")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>.add(value: Protos.Verification.MedicalRegistry) {
        /**
         * Appends after existing entries, so the order of add calls is the order in the built
         * message; a repeated registry is stored twice, as nothing checks for duplicates.
         */
        _builder.addRegistries(value)
      }
      /**
       * @param value The registries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignRegistries")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>.plusAssign(value: Protos.Verification.MedicalRegistry) {
        // Lets a block write registries += entry; it inlines to the add extension above and so
        // ends in addRegistries.
        add(value)
      }
      /**
       * @param values The registries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllRegistries")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>.addAll(values: kotlin.collections.Iterable<Protos.Verification.MedicalRegistry>) {
        // Appends in iteration order. Example: with [a] already present, addAll(listOf(b, c))
        // gives [a, b, c]; an empty iterable leaves the list unchanged.
        _builder.addAllRegistries(values)
      }
      /**
       * @param values The registries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllRegistries")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.Verification.MedicalRegistry>) {
        // Chosen when the right side is an Iterable, as in registries += listOf(b, c); a single
        // message picks the other plusAssign overload.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The registries to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setRegistries")
      public operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>.set(index: kotlin.Int, value: Protos.Verification.MedicalRegistry) {
        // Replaces the entry at index and cannot append: with two entries, registries[1] = x
        // replaces the second, while registries[2] = x throws IndexOutOfBoundsException.
        _builder.setRegistries(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearRegistries")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.MedicalRegistry, RegistriesProxy>.clear() {
        // Empties this list only; because the receiver type carries RegistriesProxy, this clear
        // cannot be applied to additionalMethods by mistake.
        _builder.clearRegistries()
      }

      // Defaults to false; clearNoPhoto restores false, and nothing here links it to the
      // registries list.
      public var noPhoto: kotlin.Boolean
        @JvmName("getNoPhoto")
        get() = _builder.getNoPhoto()
        @JvmName("setNoPhoto")
        set(value) {
          _builder.setNoPhoto(value)
        }
      public fun clearNoPhoto() {
        _builder.clearNoPhoto()
      }

      /**
       * Marker type for the additional methods list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class AdditionalMethodsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       // Same shape as registries: a fresh read-only view per read, with AdditionalMethodsProxy
       // only telling the extensions below apart from the registries ones.
       public val additionalMethods: com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getAdditionalMethodsList()
        )
      /**
       * @param value The additionalMethods to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAdditionalMethods")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>.add(value: Protos.Verification.RegistryCountry.RTPVerificationMethod) {
        /**
         * Appends one method built with rTPVerificationMethod; duplicates are kept in the order
         * added.
         */
        _builder.addAdditionalMethods(value)
      }
      /**
       * @param value The additionalMethods to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAdditionalMethods")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>.plusAssign(value: Protos.Verification.RegistryCountry.RTPVerificationMethod) {
        add(value)
      }
      /**
       * @param values The additionalMethods to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllAdditionalMethods")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>.addAll(values: kotlin.collections.Iterable<Protos.Verification.RegistryCountry.RTPVerificationMethod>) {
        // Appends in iteration order; with [m1] present, addAll(listOf(m2, m3)) gives [m1, m2,
        // m3].
        _builder.addAllAdditionalMethods(values)
      }
      /**
       * @param values The additionalMethods to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllAdditionalMethods")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.Verification.RegistryCountry.RTPVerificationMethod>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The additionalMethods to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setAdditionalMethods")
      public operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>.set(index: kotlin.Int, value: Protos.Verification.RegistryCountry.RTPVerificationMethod) {
        // Replaces an existing entry; an index equal to or above the current size throws
        // IndexOutOfBoundsException instead of growing the list.
        _builder.setAdditionalMethods(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearAdditionalMethods")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry.RTPVerificationMethod, AdditionalMethodsProxy>.clear() {
        // Removes all additional methods and leaves registries, countryCode and noPhoto as they
        // were.
        _builder.clearAdditionalMethods()
      }
    }
    /**
     * Builds one verification method entry: a typed kind with an open-enum number, a registry id,
     * display texts, an image URL and an optional OIDCConfig.
     */
    public object RTPVerificationMethodKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: Protos.Verification.RegistryCountry.RTPVerificationMethod.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: Protos.Verification.RegistryCountry.RTPVerificationMethod.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Protos.Verification.RegistryCountry.RTPVerificationMethod = _builder.build()

        /**
         * Returns UNRECOGNIZED when typeValue holds a number with no Type constant. In protobuf
         * Java, assigning UNRECOGNIZED here throws IllegalArgumentException, since that constant
         * has no number.
         */
        public var type: Protos.Verification.RegistryCountry.RTPVerificationMethod.Type
          @JvmName("getType")
          get() = _builder.getType()
          @JvmName("setType")
          set(value) {
            _builder.setType(value)
          }
        /**
         * Resets the shared number to 0, so typeValue reads 0 afterwards too.
         */
        public fun clearType() {
          _builder.clearType()
        }
        /**
         * Raw view of the same stored number as type; for example typeValue = 7 stores 7 even if
         * Type has no constant for it, and clearType is the way to reset it.
         */
        public var typeValue: kotlin.Int
          @JvmName("getTypeValue")
          get() = _builder.getTypeValue()
          @JvmName("setTypeValue")
          set(value) {
            _builder.setTypeValue(value)
          }

        /**
         * No check ties this id to any MedicalRegistry in the enclosing RegistryCountry; 0 is both
         * the default and a value a caller may set.
         */
        public var registryId: kotlin.Int
          @JvmName("getRegistryId")
          get() = _builder.getRegistryId()
          @JvmName("setRegistryId")
          set(value) {
            _builder.setRegistryId(value)
          }
        public fun clearRegistryId() {
          _builder.clearRegistryId()
        }

        /**
         * Plain text, empty when unset or cleared; subtitle below follows the same rule.
         */
        public var title: kotlin.String
          @JvmName("getTitle")
          get() = _builder.getTitle()
          @JvmName("setTitle")
          set(value) {
            _builder.setTitle(value)
          }
        public fun clearTitle() {
          _builder.clearTitle()
        }

        public var subtitle: kotlin.String
          @JvmName("getSubtitle")
          get() = _builder.getSubtitle()
          @JvmName("setSubtitle")
          set(value) {
            _builder.setSubtitle(value)
          }
        public fun clearSubtitle() {
          _builder.clearSubtitle()
        }

        /**
         * Stored as plain text; nothing here checks that the value parses as a URL.
         */
        public var imageUrl: kotlin.String
          @JvmName("getImageUrl")
          get() = _builder.getImageUrl()
          @JvmName("setImageUrl")
          set(value) {
            _builder.setImageUrl(value)
          }
        public fun clearImageUrl() {
          _builder.clearImageUrl()
        }

        /**
         * When unset, the getter returns the OIDCConfig default instance rather than null, so code
         * that needs to know whether a config was given calls hasOidcConfig.
         */
        public var oidcConfig: Protos.OIDCConfig
          @JvmName("getOidcConfig")
          get() = _builder.getOidcConfig()
          @JvmName("setOidcConfig")
          set(value) {
            _builder.setOidcConfig(value)
          }
        /**
         * After clearing, hasOidcConfig returns false and the getter returns the default instance
         * again.
         */
        public fun clearOidcConfig() {
          _builder.clearOidcConfig()
        }
        /**
         * @return Whether the oidcConfig field is set.
         */
        public fun hasOidcConfig(): kotlin.Boolean {
          return _builder.hasOidcConfig()
        }
      }
    }
  }
  /**
   * Builds the request side: a list of VerificationFlow values and a context string.
   */
  public object StartRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Verification.StartRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Verification.StartRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Verification.StartRequest = _builder.build()

      /**
       * Marker type for the supported flows list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class SupportedFlowsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * Holds enum values rather than messages; each read gives a fresh read-only view of the
        * builder's current list.
        */
       public val supportedFlows: com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getSupportedFlowsList()
        )
      /**
       * @param value The supportedFlows to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addSupportedFlows")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>.add(value: Protos.Verification.VerificationFlow) {
        // Appends one flow; adding the same flow twice keeps both. In protobuf Java, passing
        // UNRECOGNIZED throws IllegalArgumentException.
        _builder.addSupportedFlows(value)
      }
      /**
       * @param value The supportedFlows to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignSupportedFlows")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>.plusAssign(value: Protos.Verification.VerificationFlow) {
        add(value)
      }
      /**
       * @param values The supportedFlows to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllSupportedFlows")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>.addAll(values: kotlin.collections.Iterable<Protos.Verification.VerificationFlow>) {
        // Appends every flow in iteration order; listOf(A, B) after [C] gives [C, A, B].
        _builder.addAllSupportedFlows(values)
      }
      /**
       * @param values The supportedFlows to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllSupportedFlows")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.Verification.VerificationFlow>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The supportedFlows to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setSupportedFlows")
      public operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>.set(index: kotlin.Int, value: Protos.Verification.VerificationFlow) {
        // Replaces the flow at index, which must already exist; an index at or past the size
        // throws IndexOutOfBoundsException.
        _builder.setSupportedFlows(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearSupportedFlows")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.VerificationFlow, SupportedFlowsProxy>.clear() {
        // Empties supportedFlows; context is not affected.
        _builder.clearSupportedFlows()
      }

      /**
       * Free-form string passed through as given; clearContext resets it to empty.
       */
      public var context: kotlin.String
        @JvmName("getContext")
        get() = _builder.getContext()
        @JvmName("setContext")
        set(value) {
          _builder.setContext(value)
        }
      public fun clearContext() {
        _builder.clearContext()
      }
    }
  }
  /**
   * DSL for a start response. It holds the chosen flow, a team id, a default country, the registry
   * countries and the Ixsafen token and workflow run id.
   */
  public object StartResponseKt {
    /**
     * Holds one private builder for the response; the useFlow pair, scalar fields and the
     * registryCountries list below all write into it.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.Verification.StartResponse.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Verification.StartResponse.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Verification.StartResponse = _builder.build()

      /**
       * Reading gives UNRECOGNIZED when useFlowValue holds a number with no VerificationFlow
       * constant. Nothing here checks that the flow chosen is one the request listed in
       * supportedFlows.
       */
      public var useFlow: Protos.Verification.VerificationFlow
        @JvmName("getUseFlow")
        get() = _builder.getUseFlow()
        @JvmName("setUseFlow")
        set(value) {
          _builder.setUseFlow(value)
        }
      /**
       * Resets the stored number to 0, which useFlowValue then also reports.
       */
      public fun clearUseFlow() {
        _builder.clearUseFlow()
      }
      /**
       * Shares storage with useFlow: useFlowValue = 42 stores 42, and useFlow then reads
       * UNRECOGNIZED unless 42 has a constant. No separate clear exists; clearUseFlow resets both.
       */
      public var useFlowValue: kotlin.Int
        @JvmName("getUseFlowValue")
        get() = _builder.getUseFlowValue()
        @JvmName("setUseFlowValue")
        set(value) {
          _builder.setUseFlowValue(value)
        }

      /**
       * A Long defaulting to 0L; any value, including negatives, is stored as given.
       */
      public var teamLanvovoId: kotlin.Long
        @JvmName("getTeamLanvovoId")
        get() = _builder.getTeamLanvovoId()
        @JvmName("setTeamLanvovoId")
        set(value) {
          _builder.setTeamLanvovoId(value)
        }
      public fun clearTeamLanvovoId() {
        _builder.clearTeamLanvovoId()
      }

      /**
       * Stored as given; nothing here checks that it matches the countryCode of any entry in
       * registryCountries.
       */
      public var defaultCountry: kotlin.String
        @JvmName("getDefaultCountry")
        get() = _builder.getDefaultCountry()
        @JvmName("setDefaultCountry")
        set(value) {
          _builder.setDefaultCountry(value)
        }
      public fun clearDefaultCountry() {
        _builder.clearDefaultCountry()
      }

      /**
       * Marker type for the registry countries list.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class RegistryCountriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * Same view pattern as the other lists; the proxy type keeps these extensions apart from
        * those in other Dsl classes.
        */
       public val registryCountries: com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getRegistryCountriesList()
        )
      /**
       * @param value The registryCountries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addRegistryCountries")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>.add(value: Protos.Verification.RegistryCountry) {
        /**
         * Appends a country built with registryCountry; two entries with the same countryCode are
         * both kept.
         */
        _builder.addRegistryCountries(value)
      }
      /**
       * @param value The registryCountries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignRegistryCountries")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>.plusAssign(value: Protos.Verification.RegistryCountry) {
        add(value)
      }
      /**
       * @param values The registryCountries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllRegistryCountries")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>.addAll(values: kotlin.collections.Iterable<Protos.Verification.RegistryCountry>) {
        // Appends in iteration order after any existing countries; an empty iterable changes
        // nothing.
        _builder.addAllRegistryCountries(values)
      }
      /**
       * @param values The registryCountries to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllRegistryCountries")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>.plusAssign(values: kotlin.collections.Iterable<Protos.Verification.RegistryCountry>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The registryCountries to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setRegistryCountries")
      public operator fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>.set(index: kotlin.Int, value: Protos.Verification.RegistryCountry) {
        // Replaces the country at index; the list must already be longer than index, or
        // IndexOutOfBoundsException is thrown.
        _builder.setRegistryCountries(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearRegistryCountries")
      public fun com.google.protobuf.kotlin.DslList<Protos.Verification.RegistryCountry, RegistryCountriesProxy>.clear() {
        // Removes every registry country; defaultCountry keeps its value.
        _builder.clearRegistryCountries()
      }

      /**
       * Held as a plain string like the other text fields; clearIxsafenSdkToken resets it to
       * empty.
       */
      public var ixsafenSdkToken: kotlin.String
        @JvmName("getIxsafenSdkToken")
        get() = _builder.getIxsafenSdkToken()
        @JvmName("setIxsafenSdkToken")
        set(value) {
          _builder.setIxsafenSdkToken(value)
        }
      public fun clearIxsafenSdkToken() {
        _builder.clearIxsafenSdkToken()
      }

      /**
       * A string separate from IxsafenResult.workflowRunId. Nothing shown here copies one into the
       * other.
       */
      public var ixsafenWorkflowRunId: kotlin.String
        @JvmName("getIxsafenWorkflowRunId")
        get() = _builder.getIxsafenWorkflowRunId()
        @JvmName("setIxsafenWorkflowRunId")
        set(value) {
          _builder.setIxsafenWorkflowRunId(value)
        }
      /**
       * Resets to the empty string; the field has no has-method, so cleared and empty read the
       * same.
       */
      public fun clearIxsafenWorkflowRunId() {
        _builder.clearIxsafenWorkflowRunId()
      }
    }
  }
}
