/*
 * Builds immutable ContactsProto.User messages and the messages nested in User from Kotlin lambda
 * blocks. Each top-level inline function creates a fresh message builder and wraps it in that
 * message's Dsl through the companion's _create. It then runs the caller's block with the Dsl as
 * receiver and returns the built message through _build, so the block always runs before the
 * build. Each Dsl holds one private builder and keeps no other state: every getter reads from it,
 * and every setter, clear function and list operator writes straight to it. Repeated fields appear
 * as DslList wrappers, and their add, set, addAll and clear are extension functions keyed to the
 * field by a per-field proxy type. Nested messages are built first with their own functions and
 * then added to lists as finished, immutable values.
 */
package com.lanvovo.protocol

// Kotlin DSL builders for ContactsProto.User and the messages nested in it.
public object UserKt {
  /**
   * Wraps a User builder but exposes only the _create and _build pair and no field accessors. The
   * private constructor means the companion's _create is the only way to obtain an instance.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ContactsProto.User.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ContactsProto.User.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build() on the wrapped builder. This is the last step of every builder function, after
     * the caller's block has run, so the returned message holds every change the block made.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ContactsProto.User = _builder.build()
  }

  /**
   * The JVM name begins with a hyphen, which is not a legal Java identifier, so only Kotlin can
   * call this function. Java code keeps using newBuilder() directly. The block runs inside apply,
   * so its receiver is the Dsl and its own result is ignored. Example: installationStatus {
   * remoteWipeConfirmation = "x" } returns a message whose getRemoteWipeConfirmation() gives "x".
   */
  @kotlin.jvm.JvmName("-initializeinstallationStatus")
  public inline fun installationStatus(block: UserKt.InstallationStatusKt.Dsl.() -> kotlin.Unit): ContactsProto.User.InstallationStatus =
    UserKt.InstallationStatusKt.Dsl._create(ContactsProto.User.InstallationStatus.newBuilder()).apply { block() }._build()
  /**
   * A namespace for the InstallationStatus Dsl. The object itself carries no state.
   */
  public object InstallationStatusKt {
    // ProtoDslMarker is a DslMarker, so inside a nested block the members of an outer Dsl cannot
    // be used implicitly. Without it, a property written in an inner lambda could silently land on
    // the outer builder.
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.InstallationStatus.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.InstallationStatus.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.InstallationStatus = _builder.build()

      /**
       * Reading returns the builder's current value, which is the field's default until a value is
       * assigned; assigning replaces it. The property type is non-null String, so Kotlin code
       * cannot pass null through to the builder setter.
       */
      public var remoteWipeConfirmation: kotlin.String
        @JvmName("getRemoteWipeConfirmation")
        get() = _builder.getRemoteWipeConfirmation()
        @JvmName("setRemoteWipeConfirmation")
        set(value) {
          _builder.setRemoteWipeConfirmation(value)
        }
      /**
       * Resets the field to its default value, so a later read returns that default rather than
       * the string set earlier in the block.
       */
      public fun clearRemoteWipeConfirmation() {
        _builder.clearRemoteWipeConfirmation()
      }
    }
  }

  /**
   * Builds a standalone WorkPlace. The result is meant to be added to the workPlace lists of
   * UpdateProfileRequest or Profile, which both take ContactsProto.User.WorkPlace.
   */
  @kotlin.jvm.JvmName("-initializeworkPlace")
  public inline fun workPlace(block: UserKt.WorkPlaceKt.Dsl.() -> kotlin.Unit): ContactsProto.User.WorkPlace =
    UserKt.WorkPlaceKt.Dsl._create(ContactsProto.User.WorkPlace.newBuilder()).apply { block() }._build()
  public object WorkPlaceKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.WorkPlace.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.WorkPlace.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.WorkPlace = _builder.build()

      /**
       * name and city are independent: neither setter reads the other field, so a WorkPlace with a
       * city and no name builds without complaint.
       */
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

      /**
       * Stored exactly as given. No trimming or validation happens on the way to the builder.
       */
      public var city: kotlin.String
        @JvmName("getCity")
        get() = _builder.getCity()
        @JvmName("setCity")
        set(value) {
          _builder.setCity(value)
        }
      public fun clearCity() {
        _builder.clearCity()
      }
    }
  }

  /**
   * Builds an UploadAvatarRequest whose only field is a ByteString. Raw bytes must be wrapped
   * first, for example with ByteString.copyFrom(bytes). That call copies the array, so later
   * writes to the array do not alter the message.
   */
  @kotlin.jvm.JvmName("-initializeuploadAvatarRequest")
  public inline fun uploadAvatarRequest(block: UserKt.UploadAvatarRequestKt.Dsl.() -> kotlin.Unit): ContactsProto.User.UploadAvatarRequest =
    UserKt.UploadAvatarRequestKt.Dsl._create(ContactsProto.User.UploadAvatarRequest.newBuilder()).apply { block() }._build()
  public object UploadAvatarRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.UploadAvatarRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.UploadAvatarRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.UploadAvatarRequest = _builder.build()

      /**
       * Returns the builder's current ByteString, which is the empty ByteString until data is set.
       * ByteString is immutable, so the same instance can be stored without being copied.
       */
      public var data: com.google.protobuf.ByteString
        @JvmName("getData")
        get() = _builder.getData()
        @JvmName("setData")
        set(value) {
          _builder.setData(value)
        }
      public fun clearData() {
        _builder.clearData()
      }
    }
  }

  /**
   * Builds an UpdateProfileRequest. Several of its lists take messages built by other functions
   * here: workPlace takes WorkPlace, extendedProfile takes AssociationView, and email takes
   * UpdateProfileRequest.Email from UpdateProfileRequestKt.email.
   */
  @kotlin.jvm.JvmName("-initializeupdateProfileRequest")
  public inline fun updateProfileRequest(block: UserKt.UpdateProfileRequestKt.Dsl.() -> kotlin.Unit): ContactsProto.User.UpdateProfileRequest =
    UserKt.UpdateProfileRequestKt.Dsl._create(ContactsProto.User.UpdateProfileRequest.newBuilder()).apply { block() }._build()
  public object UpdateProfileRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.UpdateProfileRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.UpdateProfileRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.UpdateProfileRequest = _builder.build()

      /**
       * Assigning replaces the title in the builder, and clearTitle restores the default. No other
       * field is touched by either.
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

      /**
       * Each read wraps the builder's current list in a new DslList. The wrapper offers ordinary
       * List reads, while changes go through the add, set, addAll and clear extensions below.
       * Those extensions are declared inside this Dsl, so they resolve only within a block whose
       * receiver is this Dsl.
       */
      public val specialisation: com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getSpecialisationList()
        )
      /**
       * Appends one value at the end of the list and keeps duplicates. Example: adding "x" twice
       * leaves two "x" entries.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addSpecialisation")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.add(value: kotlin.String) {
        _builder.addSpecialisation(value)
      }
      /**
       * Lets a block write specialisation += "x". The function is inline and only forwards to add,
       * so both forms have the same effect. The suppression silences the warning given for an
       * inline function that has no lambda parameter.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignSpecialisation")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      /**
       * Appends every element, in iteration order, after the existing ones; it never replaces the
       * list, so call clear first to replace it. Example: with ["a"] present, addAll(listOf("b",
       * "c")) gives ["a", "b", "c"].
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllSpecialisation")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllSpecialisation(values)
      }
      /**
       * When the right-hand side is an Iterable, += picks this overload rather than the
       * single-value one. So specialisation += listOf("a", "b") appends two strings instead of
       * failing to compile.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllSpecialisation")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * Replaces the element at an existing index and does not grow the list, so the index must
       * lie within the current size. Example: on ["a", "b"], specialisation[1] = "c" gives ["a",
       * "c"].
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setSpecialisation")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setSpecialisation(index, value)
      }
      /**
       * Empties this one repeated field. The receiver only selects which field is meant, so
       * specialisation.clear() leaves interest untouched.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearSpecialisation")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.clear() {
        _builder.clearSpecialisation()
      }

      /**
       * interest has the same element type as specialisation. Only the second type argument,
       * InterestProxy versus SpecialisationProxy, tells the compiler which add, set or clear to
       * pick, so each call reaches the matching builder method.
       */
      public val interest: com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getInterestList()
        )
      /**
       * Same append semantics as specialisation: the value goes to the end and duplicates are
       * kept.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addInterest")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.add(value: kotlin.String) {
        _builder.addInterest(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignInterest")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllInterest")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllInterest(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllInterest")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * Index rules match specialisation: it overwrites an existing slot and never appends.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setInterest")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setInterest(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearInterest")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.clear() {
        _builder.clearInterest()
      }

      /**
       * Holds finished WorkPlace messages. Messages are immutable values, so a WorkPlace stays
       * exactly as it was when added, whatever the caller builds afterwards.
       */
      public val workPlace: com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getWorkPlaceList()
        )
      /**
       * Takes a WorkPlace already built, typically with UserKt.workPlace, and appends it after the
       * existing entries.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addWorkPlace")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.add(value: ContactsProto.User.WorkPlace) {
        _builder.addWorkPlace(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignWorkPlace")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.plusAssign(value: ContactsProto.User.WorkPlace) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllWorkPlace")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.WorkPlace>) {
        _builder.addAllWorkPlace(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllWorkPlace")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.WorkPlace>) {
        addAll(values)
      }
      /**
       * Replaces the WorkPlace at an existing index with another built message. Appending must go
       * through add or +=.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setWorkPlace")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.set(index: kotlin.Int, value: ContactsProto.User.WorkPlace) {
        _builder.setWorkPlace(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearWorkPlace")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.clear() {
        _builder.clearWorkPlace()
      }

      /**
       * Plain string field that is written straight to the builder. clearHeadline restores the
       * default.
       */
      public var headline: kotlin.String
        @JvmName("getHeadline")
        get() = _builder.getHeadline()
        @JvmName("setHeadline")
        set(value) {
          _builder.setHeadline(value)
        }
      public fun clearHeadline() {
        _builder.clearHeadline()
      }

      /**
       * The property is marked deprecated, so every use of extendedProfile in a block produces a
       * compiler warning. The add, set and clear extensions carry no annotation of their own, but
       * reaching them still goes through this deprecated property. The same-named list on the
       * Profile Dsl is not deprecated.
       */
      @kotlin.Deprecated(message = "Field extendedProfile is deprecated.")
      public val extendedProfile: com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getExtendedProfileList()
        )
      /**
       * Elements are AssociationView messages, built beforehand with associationView.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addExtendedProfile")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.add(value: ContactsProto.User.AssociationView) {
        _builder.addExtendedProfile(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignExtendedProfile")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.plusAssign(value: ContactsProto.User.AssociationView) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllExtendedProfile")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView>) {
        _builder.addAllExtendedProfile(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllExtendedProfile")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setExtendedProfile")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.set(index: kotlin.Int, value: ContactsProto.User.AssociationView) {
        _builder.setExtendedProfile(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearExtendedProfile")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.clear() {
        _builder.clearExtendedProfile()
      }

      /**
       * Carries avatar bytes in the request. Nothing in this Dsl checks it against clearAvatar, so
       * a block can set both and the built request will hold both.
       */
      public var newAvatarData: com.google.protobuf.ByteString
        @JvmName("getNewAvatarData")
        get() = _builder.getNewAvatarData()
        @JvmName("setNewAvatarData")
        set(value) {
          _builder.setNewAvatarData(value)
        }
      public fun clearNewAvatarData() {
        _builder.clearNewAvatarData()
      }

      /**
       * clearAvatar is a Boolean field, not an action: assigning true only records the flag in the
       * request. Its reset function is therefore named clearClearAvatar, which sets the flag back
       * to false.
       */
      public var clearAvatar: kotlin.Boolean
        @JvmName("getClearAvatar")
        get() = _builder.getClearAvatar()
        @JvmName("setClearAvatar")
        set(value) {
          _builder.setClearAvatar(value)
        }
      public fun clearClearAvatar() {
        _builder.clearClearAvatar()
      }

      /**
       * Holds UpdateProfileRequest.Email, a different message type from Profile.Email. Values
       * built with ProfileKt.email will not compile here; build them with
       * UpdateProfileRequestKt.email instead.
       */
      public val email: com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getEmailList()
        )
      /**
       * Appends one Email message. Entries with the same emailId are not merged or rejected here.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addEmail")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>.add(value: ContactsProto.User.UpdateProfileRequest.Email) {
        _builder.addEmail(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignEmail")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>.plusAssign(value: ContactsProto.User.UpdateProfileRequest.Email) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllEmail")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.UpdateProfileRequest.Email>) {
        _builder.addAllEmail(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllEmail")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.UpdateProfileRequest.Email>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setEmail")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>.set(index: kotlin.Int, value: ContactsProto.User.UpdateProfileRequest.Email) {
        _builder.setEmail(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearEmail")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.UpdateProfileRequest.Email, EmailProxy>.clear() {
        _builder.clearEmail()
      }

      /**
       * A Boolean written straight to the builder. false is both the default and what
       * clearEndInTraining restores.
       */
      public var endInTraining: kotlin.Boolean
        @JvmName("getEndInTraining")
        get() = _builder.getEndInTraining()
        @JvmName("setEndInTraining")
        set(value) {
          _builder.setEndInTraining(value)
        }
      public fun clearEndInTraining() {
        _builder.clearEndInTraining()
      }

      /**
       * The proxy classes have private constructors and no members, so they are never
       * instantiated. They serve only as the second type argument of DslList, making each field's
       * list a distinct type for extension resolution.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class SpecialisationProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class InterestProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class WorkPlaceProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class ExtendedProfileProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class EmailProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }

    // Builds an UpdateProfileRequest.Email. Its JVM name is the same as that of the email function
    // in ProfileKt; the two do not clash because each sits in a different object.
    @kotlin.jvm.JvmName("-initializeemail")
    public inline fun email(block: UserKt.UpdateProfileRequestKt.EmailKt.Dsl.() -> kotlin.Unit): ContactsProto.User.UpdateProfileRequest.Email =
      UserKt.UpdateProfileRequestKt.EmailKt.Dsl._create(ContactsProto.User.UpdateProfileRequest.Email.newBuilder()).apply { block() }._build()
    public object EmailKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: ContactsProto.User.UpdateProfileRequest.Email.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: ContactsProto.User.UpdateProfileRequest.Email.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ContactsProto.User.UpdateProfileRequest.Email = _builder.build()

        /**
         * An Int identifier that reads 0 until set. Nothing here checks that it is unique within
         * the request's email list.
         */
        public var emailId: kotlin.Int
          @JvmName("getEmailId")
          get() = _builder.getEmailId()
          @JvmName("setEmailId")
          set(value) {
            _builder.setEmailId(value)
          }
        public fun clearEmailId() {
          _builder.clearEmailId()
        }

        /**
         * Stored as given. No address format is checked on the way to the builder.
         */
        public var emailAddress: kotlin.String
          @JvmName("getEmailAddress")
          get() = _builder.getEmailAddress()
          @JvmName("setEmailAddress")
          set(value) {
            _builder.setEmailAddress(value)
          }
        public fun clearEmailAddress() {
          _builder.clearEmailAddress()
        }
      }
    }
  }

  /**
   * Builds a request whose only content is a list of AssociationView.Item messages, each normally
   * built with AssociationViewKt.item.
   */
  @kotlin.jvm.JvmName("-initializeupdateAssociationProfile")
  public inline fun updateAssociationProfile(block: UserKt.UpdateAssociationProfileKt.Dsl.() -> kotlin.Unit): ContactsProto.User.UpdateAssociationProfile =
    UserKt.UpdateAssociationProfileKt.Dsl._create(ContactsProto.User.UpdateAssociationProfile.newBuilder()).apply { block() }._build()
  public object UpdateAssociationProfileKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.UpdateAssociationProfile.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.UpdateAssociationProfile.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.UpdateAssociationProfile = _builder.build()

      /**
       * A fresh DslList wrapper around the builder's item list on each read. The extensions below
       * are members of this Dsl, so they apply only inside an updateAssociationProfile block.
       */
      public val item: com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getItemList()
        )
      /**
       * Appends one Item. Items with the same itemId are kept side by side rather than merged.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addItem")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.add(value: ContactsProto.User.AssociationView.Item) {
        _builder.addItem(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignItem")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.plusAssign(value: ContactsProto.User.AssociationView.Item) {
        add(value)
      }
      /**
       * Appends all items in iteration order after any existing ones.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllItem")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView.Item>) {
        _builder.addAllItem(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllItem")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView.Item>) {
        addAll(values)
      }
      /**
       * Replaces the Item at an existing index. The list size does not change.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setItem")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.set(index: kotlin.Int, value: ContactsProto.User.AssociationView.Item) {
        _builder.setItem(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearItem")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.clear() {
        _builder.clearItem()
      }

      /**
       * This ItemProxy is a separate class from AssociationViewKt.Dsl.ItemProxy, even though both
       * tag lists of the same Item type. A DslList obtained from one Dsl's item therefore does not
       * match the other Dsl's extensions.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class ItemProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }

  /**
   * Builds an AssociationView. The result can be added to the extendedProfile lists of
   * UpdateProfileRequest and Profile.
   */
  @kotlin.jvm.JvmName("-initializeassociationView")
  public inline fun associationView(block: UserKt.AssociationViewKt.Dsl.() -> kotlin.Unit): ContactsProto.User.AssociationView =
    UserKt.AssociationViewKt.Dsl._create(ContactsProto.User.AssociationView.newBuilder()).apply { block() }._build()
  public object AssociationViewKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.AssociationView.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.AssociationView.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.AssociationView = _builder.build()

      /**
       * An Int identifier that reads 0 until set. Unlike TeamView's teamId it is Int, not Long.
       */
      public var associationId: kotlin.Int
        @JvmName("getAssociationId")
        get() = _builder.getAssociationId()
        @JvmName("setAssociationId")
        set(value) {
          _builder.setAssociationId(value)
        }
      public fun clearAssociationId() {
        _builder.clearAssociationId()
      }

      /**
       * Stored as given; nothing here derives it from associationId or checks the two against each
       * other.
       */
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

      /**
       * Stored as a plain string. The Dsl neither parses nor fetches it.
       */
      public var logoUrl: kotlin.String
        @JvmName("getLogoUrl")
        get() = _builder.getLogoUrl()
        @JvmName("setLogoUrl")
        set(value) {
          _builder.setLogoUrl(value)
        }
      public fun clearLogoUrl() {
        _builder.clearLogoUrl()
      }

      /**
       * Holds Item messages for this association, in insertion order. The wrapper is rebuilt from
       * the builder on each read.
       */
      public val item: com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getItemList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addItem")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.add(value: ContactsProto.User.AssociationView.Item) {
        _builder.addItem(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignItem")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.plusAssign(value: ContactsProto.User.AssociationView.Item) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllItem")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView.Item>) {
        _builder.addAllItem(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllItem")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView.Item>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setItem")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.set(index: kotlin.Int, value: ContactsProto.User.AssociationView.Item) {
        _builder.setItem(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearItem")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item, ItemProxy>.clear() {
        _builder.clearItem()
      }

      /**
       * A Boolean flag written straight to the builder. false is both its default and what
       * clearAdmin restores.
       */
      public var admin: kotlin.Boolean
        @JvmName("getAdmin")
        get() = _builder.getAdmin()
        @JvmName("setAdmin")
        set(value) {
          _builder.setAdmin(value)
        }
      public fun clearAdmin() {
        _builder.clearAdmin()
      }

      /**
       * An independent flag. It has no effect on the item list or on any other field in this Dsl.
       */
      public var hideFromSpaces: kotlin.Boolean
        @JvmName("getHideFromSpaces")
        get() = _builder.getHideFromSpaces()
        @JvmName("setHideFromSpaces")
        set(value) {
          _builder.setHideFromSpaces(value)
        }
      public fun clearHideFromSpaces() {
        _builder.clearHideFromSpaces()
      }

      /**
       * Stored as the given string; no colour format is parsed or validated here.
       */
      public var logoBgColour: kotlin.String
        @JvmName("getLogoBgColour")
        get() = _builder.getLogoBgColour()
        @JvmName("setLogoBgColour")
        set(value) {
          _builder.setLogoBgColour(value)
        }
      public fun clearLogoBgColour() {
        _builder.clearLogoBgColour()
      }

      /**
       * Tag type for the item list of this Dsl only. It has a private constructor and is never
       * instantiated.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class ItemProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }

    // Builds an AssociationView.Item. Its fixedValue list takes messages from the nested
    // fixedValue function, while its value list takes plain strings.
    @kotlin.jvm.JvmName("-initializeitem")
    public inline fun item(block: UserKt.AssociationViewKt.ItemKt.Dsl.() -> kotlin.Unit): ContactsProto.User.AssociationView.Item =
      UserKt.AssociationViewKt.ItemKt.Dsl._create(ContactsProto.User.AssociationView.Item.newBuilder()).apply { block() }._build()
    public object ItemKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: ContactsProto.User.AssociationView.Item.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: ContactsProto.User.AssociationView.Item.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ContactsProto.User.AssociationView.Item = _builder.build()

        /**
         * An Int identifier that reads 0 until set, stored as given.
         */
        public var itemId: kotlin.Int
          @JvmName("getItemId")
          get() = _builder.getItemId()
          @JvmName("setItemId")
          set(value) {
            _builder.setItemId(value)
          }
        public fun clearItemId() {
          _builder.clearItemId()
        }

        /**
         * Assigning an enum constant stores that constant's number in the builder. Reading maps
         * the stored number back to a constant, so type and typeValue always describe the same
         * stored value.
         */
        public var type: ContactsProto.User.AssociationView.Item.Type
          @JvmName("getType")
          get() = _builder.getType()
          @JvmName("setType")
          set(value) {
            _builder.setType(value)
          }
        /**
         * Reads and writes the raw number behind type. If typeValue is set to a number that has no
         * matching constant, type then reads UNRECOGNIZED while typeValue still returns the
         * number. Assigning UNRECOGNIZED to type throws IllegalArgumentException in protobuf Java.
         */
        public var typeValue: kotlin.Int
          @JvmName("getTypeValue")
          get() = _builder.getTypeValue()
          @JvmName("setTypeValue")
          set(value) {
            _builder.setTypeValue(value)
          }
        /**
         * Resets the one stored number behind both type and typeValue, so both read the enum's
         * zero value afterwards.
         */
        public fun clearType() {
          _builder.clearType()
        }

        /**
         * editable and multiple are independent Boolean flags. Neither setter constrains the other
         * or the value list.
         */
        public var editable: kotlin.Boolean
          @JvmName("getEditable")
          get() = _builder.getEditable()
          @JvmName("setEditable")
          set(value) {
            _builder.setEditable(value)
          }
        public fun clearEditable() {
          _builder.clearEditable()
        }

        public var multiple: kotlin.Boolean
          @JvmName("getMultiple")
          get() = _builder.getMultiple()
          @JvmName("setMultiple")
          set(value) {
            _builder.setMultiple(value)
          }
        public fun clearMultiple() {
          _builder.clearMultiple()
        }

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

        /**
         * A list of strings. Nothing here limits it to one entry when multiple is false; the two
         * are not checked against each other.
         */
        public val value: com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getValueList()
          )
        /**
         * Inside this extension the parameter named value shadows the Dsl's value list property,
         * so the body passes the string argument, not the list, to addValue.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addValue")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>.add(value: kotlin.String) {
          _builder.addValue(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignValue")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>.plusAssign(value: kotlin.String) {
          add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllValue")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
          _builder.addAllValue(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllValue")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
          addAll(values)
        }
        /**
         * Overwrites the string at an existing index of the value list; the index must already
         * exist.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setValue")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>.set(index: kotlin.Int, value: kotlin.String) {
          _builder.setValue(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearValue")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, ValueProxy>.clear() {
          _builder.clearValue()
        }

        /**
         * A plain string kept separately from the value list. Setting it adds nothing to that
         * list.
         */
        public var valueHint: kotlin.String
          @JvmName("getValueHint")
          get() = _builder.getValueHint()
          @JvmName("setValueHint")
          set(value) {
            _builder.setValueHint(value)
          }
        public fun clearValueHint() {
          _builder.clearValueHint()
        }

        /**
         * Deprecated, so reads and writes of publicField produce compiler warnings.
         * clearPublicField carries no annotation and compiles without one.
         */
        @kotlin.Deprecated(message = "Field publicField is deprecated.")
        public var publicField: kotlin.Boolean
          @JvmName("getPublicField")
          get() = _builder.getPublicField()
          @JvmName("setPublicField")
          set(value) {
            _builder.setPublicField(value)
          }
        public fun clearPublicField() {
          _builder.clearPublicField()
        }

        /**
         * Deprecated like publicField; clearFixedValueKey is not annotated. The separate
         * fixedValue list holds FixedValue messages that each carry their own key field.
         */
        @kotlin.Deprecated(message = "Field fixedValueKey is deprecated.")
        public var fixedValueKey: kotlin.String
          @JvmName("getFixedValueKey")
          get() = _builder.getFixedValueKey()
          @JvmName("setFixedValueKey")
          set(value) {
            _builder.setFixedValueKey(value)
          }
        public fun clearFixedValueKey() {
          _builder.clearFixedValueKey()
        }

        /**
         * Holds FixedValue messages built with fixedValue, in insertion order. Several entries may
         * be selected at once; nothing here enforces a single selection.
         */
        public val fixedValue: com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getFixedValueList()
          )
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addFixedValue")
        public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>.add(value: ContactsProto.User.AssociationView.Item.FixedValue) {
          _builder.addFixedValue(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignFixedValue")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>.plusAssign(value: ContactsProto.User.AssociationView.Item.FixedValue) {
          add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllFixedValue")
        public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView.Item.FixedValue>) {
          _builder.addAllFixedValue(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllFixedValue")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView.Item.FixedValue>) {
          addAll(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setFixedValue")
        public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>.set(index: kotlin.Int, value: ContactsProto.User.AssociationView.Item.FixedValue) {
          _builder.setFixedValue(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearFixedValue")
        public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView.Item.FixedValue, FixedValueProxy>.clear() {
          _builder.clearFixedValue()
        }

        /**
         * Same enum pattern as type: assigning a constant stores its number, and reading maps the
         * number back, giving UNRECOGNIZED for a number without a constant.
         */
        public var visibility: ContactsProto.User.AssociationView.Item.Visibility
          @JvmName("getVisibility")
          get() = _builder.getVisibility()
          @JvmName("setVisibility")
          set(value) {
            _builder.setVisibility(value)
          }
        /**
         * The raw number behind visibility. Use it to keep numbers the enum does not list.
         */
        public var visibilityValue: kotlin.Int
          @JvmName("getVisibilityValue")
          get() = _builder.getVisibilityValue()
          @JvmName("setVisibilityValue")
          set(value) {
            _builder.setVisibilityValue(value)
          }
        /**
         * Resets the stored number shared by visibility and visibilityValue to zero.
         */
        public fun clearVisibility() {
          _builder.clearVisibility()
        }

        /**
         * Tag types that keep the fixedValue and value lists apart for extension resolution.
         * Neither is ever instantiated.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
        public class FixedValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
        public class ValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      }

      // Builds one FixedValue entry. Add the result to an Item's fixedValue list.
      @kotlin.jvm.JvmName("-initializefixedValue")
      public inline fun fixedValue(block: UserKt.AssociationViewKt.ItemKt.FixedValueKt.Dsl.() -> kotlin.Unit): ContactsProto.User.AssociationView.Item.FixedValue =
        UserKt.AssociationViewKt.ItemKt.FixedValueKt.Dsl._create(ContactsProto.User.AssociationView.Item.FixedValue.newBuilder()).apply { block() }._build()
      public object FixedValueKt {
        @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        public class Dsl private constructor(
          private val _builder: ContactsProto.User.AssociationView.Item.FixedValue.Builder
        ) {
          public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: ContactsProto.User.AssociationView.Item.FixedValue.Builder): Dsl = Dsl(builder)
          }

          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _build(): ContactsProto.User.AssociationView.Item.FixedValue = _builder.build()

          /**
           * Stored as given; duplicate keys across entries in one Item are not detected here.
           */
          public var key: kotlin.String
            @JvmName("getKey")
            get() = _builder.getKey()
            @JvmName("setKey")
            set(value) {
              _builder.setKey(value)
            }
          public fun clearKey() {
            _builder.clearKey()
          }

          /**
           * Inside this setter the name value refers to the setter's parameter, so it is the
           * argument, not the property, that reaches setValue.
           */
          public var value: kotlin.String
            @JvmName("getValue")
            get() = _builder.getValue()
            @JvmName("setValue")
            set(value) {
              _builder.setValue(value)
            }
          public fun clearValue() {
            _builder.clearValue()
          }

          /**
           * A per-entry Boolean that defaults to false and is reset to false by clearSelected.
           */
          public var selected: kotlin.Boolean
            @JvmName("getSelected")
            get() = _builder.getSelected()
            @JvmName("setSelected")
            set(value) {
              _builder.setSelected(value)
            }
          public fun clearSelected() {
            _builder.clearSelected()
          }
        }
      }
    }
  }

  /**
   * Builds an EditEmailRequest. It has the same two fields as UpdateProfileRequest.Email but is a
   * distinct message type, so a value of one cannot stand in for the other.
   */
  @kotlin.jvm.JvmName("-initializeeditEmailRequest")
  public inline fun editEmailRequest(block: UserKt.EditEmailRequestKt.Dsl.() -> kotlin.Unit): ContactsProto.User.EditEmailRequest =
    UserKt.EditEmailRequestKt.Dsl._create(ContactsProto.User.EditEmailRequest.newBuilder()).apply { block() }._build()
  public object EditEmailRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.EditEmailRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.EditEmailRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.EditEmailRequest = _builder.build()

      /**
       * An Int identifier written straight to the builder; it reads 0 until set.
       */
      public var emailId: kotlin.Int
        @JvmName("getEmailId")
        get() = _builder.getEmailId()
        @JvmName("setEmailId")
        set(value) {
          _builder.setEmailId(value)
        }
      public fun clearEmailId() {
        _builder.clearEmailId()
      }

      /**
       * Stored as given, with no format check on the way to the builder.
       */
      public var emailAddress: kotlin.String
        @JvmName("getEmailAddress")
        get() = _builder.getEmailAddress()
        @JvmName("setEmailAddress")
        set(value) {
          _builder.setEmailAddress(value)
        }
      public fun clearEmailAddress() {
        _builder.clearEmailAddress()
      }
    }
  }

  /**
   * Builds a Profile. Its lists take WorkPlace, AssociationView, Profile.Email, TeamView and
   * TeamEnabledAssociation messages, each built with its own function first.
   */
  @kotlin.jvm.JvmName("-initializeprofile")
  public inline fun profile(block: UserKt.ProfileKt.Dsl.() -> kotlin.Unit): ContactsProto.User.Profile =
    UserKt.ProfileKt.Dsl._create(ContactsProto.User.Profile.newBuilder()).apply { block() }._build()
  public object ProfileKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.User.Profile.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.User.Profile.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.User.Profile = _builder.build()

      /**
       * displayName, firstName and lastName are stored independently. Nothing here composes
       * displayName from the other two.
       */
      public var displayName: kotlin.String
        @JvmName("getDisplayName")
        get() = _builder.getDisplayName()
        @JvmName("setDisplayName")
        set(value) {
          _builder.setDisplayName(value)
        }
      public fun clearDisplayName() {
        _builder.clearDisplayName()
      }

      public var firstName: kotlin.String
        @JvmName("getFirstName")
        get() = _builder.getFirstName()
        @JvmName("setFirstName")
        set(value) {
          _builder.setFirstName(value)
        }
      public fun clearFirstName() {
        _builder.clearFirstName()
      }

      public var lastName: kotlin.String
        @JvmName("getLastName")
        get() = _builder.getLastName()
        @JvmName("setLastName")
        set(value) {
          _builder.setLastName(value)
        }
      public fun clearLastName() {
        _builder.clearLastName()
      }

      /**
       * Same field name as in UpdateProfileRequest, but it writes to the Profile builder only.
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

      /**
       * Stored as a plain string. The Dsl does not fetch or check what it refers to.
       */
      public var avatarUrl: kotlin.String
        @JvmName("getAvatarUrl")
        get() = _builder.getAvatarUrl()
        @JvmName("setAvatarUrl")
        set(value) {
          _builder.setAvatarUrl(value)
        }
      public fun clearAvatarUrl() {
        _builder.clearAvatarUrl()
      }

      /**
       * Profile declares its own SpecialisationProxy, distinct from the one in
       * UpdateProfileRequestKt. Each Dsl's extensions therefore act only on that Dsl's builder.
       */
      public val specialisation: com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getSpecialisationList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addSpecialisation")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.add(value: kotlin.String) {
        _builder.addSpecialisation(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignSpecialisation")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllSpecialisation")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllSpecialisation(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllSpecialisation")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setSpecialisation")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setSpecialisation(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearSpecialisation")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, SpecialisationProxy>.clear() {
        _builder.clearSpecialisation()
      }

      /**
       * Same list pattern as specialisation, kept apart from it by InterestProxy.
       */
      public val interest: com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getInterestList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addInterest")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.add(value: kotlin.String) {
        _builder.addInterest(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignInterest")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllInterest")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllInterest(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllInterest")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setInterest")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setInterest(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearInterest")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, InterestProxy>.clear() {
        _builder.clearInterest()
      }

      /**
       * Holds built WorkPlace messages. WorkPlace is the same message type used by
       * UpdateProfileRequest, so one value can be added to both lists.
       */
      public val workPlace: com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getWorkPlaceList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addWorkPlace")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.add(value: ContactsProto.User.WorkPlace) {
        _builder.addWorkPlace(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignWorkPlace")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.plusAssign(value: ContactsProto.User.WorkPlace) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllWorkPlace")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.WorkPlace>) {
        _builder.addAllWorkPlace(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllWorkPlace")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.WorkPlace>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setWorkPlace")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.set(index: kotlin.Int, value: ContactsProto.User.WorkPlace) {
        _builder.setWorkPlace(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearWorkPlace")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.WorkPlace, WorkPlaceProxy>.clear() {
        _builder.clearWorkPlace()
      }

      /**
       * A plain string, separate from the specialisation list and from title.
       */
      public var profession: kotlin.String
        @JvmName("getProfession")
        get() = _builder.getProfession()
        @JvmName("setProfession")
        set(value) {
          _builder.setProfession(value)
        }
      public fun clearProfession() {
        _builder.clearProfession()
      }

      public var headline: kotlin.String
        @JvmName("getHeadline")
        get() = _builder.getHeadline()
        @JvmName("setHeadline")
        set(value) {
          _builder.setHeadline(value)
        }
      public fun clearHeadline() {
        _builder.clearHeadline()
      }

      /**
       * Same enum pattern as Item.type: assigning stores the constant's number, and reading maps
       * the number back to a constant or to UNRECOGNIZED.
       */
      public var verificationStatus: ContactsProto.User.Profile.VerificationStatus
        @JvmName("getVerificationStatus")
        get() = _builder.getVerificationStatus()
        @JvmName("setVerificationStatus")
        set(value) {
          _builder.setVerificationStatus(value)
        }
      /**
       * The raw number behind verificationStatus. It holds numbers the enum does not list.
       */
      public var verificationStatusValue: kotlin.Int
        @JvmName("getVerificationStatusValue")
        get() = _builder.getVerificationStatusValue()
        @JvmName("setVerificationStatusValue")
        set(value) {
          _builder.setVerificationStatusValue(value)
        }
      /**
       * Resets the number shared by verificationStatus and verificationStatusValue to zero.
       */
      public fun clearVerificationStatus() {
        _builder.clearVerificationStatus()
      }

      /**
       * Not deprecated here, unlike the same-named list on UpdateProfileRequest, so using it in a
       * profile block gives no warning.
       */
      public val extendedProfile: com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getExtendedProfileList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addExtendedProfile")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.add(value: ContactsProto.User.AssociationView) {
        _builder.addExtendedProfile(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignExtendedProfile")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.plusAssign(value: ContactsProto.User.AssociationView) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllExtendedProfile")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView>) {
        _builder.addAllExtendedProfile(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllExtendedProfile")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.AssociationView>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setExtendedProfile")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.set(index: kotlin.Int, value: ContactsProto.User.AssociationView) {
        _builder.setExtendedProfile(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearExtendedProfile")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.AssociationView, ExtendedProfileProxy>.clear() {
        _builder.clearExtendedProfile()
      }

      /**
       * A Long, so an Int variable must be converted with toLong() before it is assigned.
       */
      public var userId: kotlin.Long
        @JvmName("getUserId")
        get() = _builder.getUserId()
        @JvmName("setUserId")
        set(value) {
          _builder.setUserId(value)
        }
      public fun clearUserId() {
        _builder.clearUserId()
      }

      /**
       * Holds Profile.Email, which carries verification flags that UpdateProfileRequest.Email
       * lacks. Build entries with ProfileKt.email.
       */
      public val email: com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getEmailList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addEmail")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>.add(value: ContactsProto.User.Profile.Email) {
        _builder.addEmail(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignEmail")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>.plusAssign(value: ContactsProto.User.Profile.Email) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllEmail")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.Profile.Email>) {
        _builder.addAllEmail(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllEmail")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.Profile.Email>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setEmail")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>.set(index: kotlin.Int, value: ContactsProto.User.Profile.Email) {
        _builder.setEmail(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearEmail")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.Email, EmailProxy>.clear() {
        _builder.clearEmail()
      }

      /**
       * Stored independently of UpdateProfileRequest's endInTraining; nothing in this file copies
       * one into the other.
       */
      public var inTraining: kotlin.Boolean
        @JvmName("getInTraining")
        get() = _builder.getInTraining()
        @JvmName("setInTraining")
        set(value) {
          _builder.setInTraining(value)
        }
      public fun clearInTraining() {
        _builder.clearInTraining()
      }

      public var doctolibManaged: kotlin.Boolean
        @JvmName("getDoctolibManaged")
        get() = _builder.getDoctolibManaged()
        @JvmName("setDoctolibManaged")
        set(value) {
          _builder.setDoctolibManaged(value)
        }
      public fun clearDoctolibManaged() {
        _builder.clearDoctolibManaged()
      }

      /**
       * Deprecated, so each read or write warns at compile time. Nothing here keeps it consistent
       * with the teams list.
       */
      @kotlin.Deprecated(message = "Field isTeamProfile is deprecated.")
      public var isTeamProfile: kotlin.Boolean
        @JvmName("getIsTeamProfile")
        get() = _builder.getIsTeamProfile()
        @JvmName("setIsTeamProfile")
        set(value) {
          _builder.setIsTeamProfile(value)
        }
      public fun clearIsTeamProfile() {
        _builder.clearIsTeamProfile()
      }

      /**
       * Holds TeamView messages built with teamView, kept in the order they were added.
       */
      public val teams: com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getTeamsList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addTeams")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>.add(value: ContactsProto.User.Profile.TeamView) {
        _builder.addTeams(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignTeams")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>.plusAssign(value: ContactsProto.User.Profile.TeamView) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllTeams")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.Profile.TeamView>) {
        _builder.addAllTeams(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllTeams")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.Profile.TeamView>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTeams")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>.set(index: kotlin.Int, value: ContactsProto.User.Profile.TeamView) {
        _builder.setTeams(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTeams")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamView, TeamsProxy>.clear() {
        _builder.clearTeams()
      }

      /**
       * Deprecated list of Long ids. Adding Int values needs toLong(); duplicates are kept.
       */
      @kotlin.Deprecated(message = "Field teamMembers is deprecated.")
      public val teamMembers: com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getTeamMembersList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addTeamMembers")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>.add(value: kotlin.Long) {
        _builder.addTeamMembers(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignTeamMembers")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>.plusAssign(value: kotlin.Long) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllTeamMembers")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllTeamMembers(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllTeamMembers")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        addAll(values)
      }
      /**
       * Replaces the id at an existing index, like the other set operators, and never appends.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTeamMembers")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        _builder.setTeamMembers(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTeamMembers")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, TeamMembersProxy>.clear() {
        _builder.clearTeamMembers()
      }

      /**
       * Holds TeamEnabledAssociation messages built with teamEnabledAssociation. The list is not
       * checked against teams or extendedProfile.
       */
      public val teamCreationAllowedFor: com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getTeamCreationAllowedForList()
        )
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addTeamCreationAllowedFor")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>.add(value: ContactsProto.User.Profile.TeamEnabledAssociation) {
        _builder.addTeamCreationAllowedFor(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignTeamCreationAllowedFor")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>.plusAssign(value: ContactsProto.User.Profile.TeamEnabledAssociation) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllTeamCreationAllowedFor")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.User.Profile.TeamEnabledAssociation>) {
        _builder.addAllTeamCreationAllowedFor(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllTeamCreationAllowedFor")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.User.Profile.TeamEnabledAssociation>) {
        addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTeamCreationAllowedFor")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>.set(index: kotlin.Int, value: ContactsProto.User.Profile.TeamEnabledAssociation) {
        _builder.setTeamCreationAllowedFor(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTeamCreationAllowedFor")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.User.Profile.TeamEnabledAssociation, TeamCreationAllowedForProxy>.clear() {
        _builder.clearTeamCreationAllowedFor()
      }

      /**
       * Eight tag types, one per repeated field of Profile. Each has a private constructor and no
       * members and exists only to steer extension resolution.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class SpecialisationProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class InterestProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class WorkPlaceProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class ExtendedProfileProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class EmailProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class TeamsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class TeamMembersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      public class TeamCreationAllowedForProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }

    // Builds a Profile.Email. It shares its JVM name with UpdateProfileRequestKt.email without
    // clashing, because each is declared in a different object.
    @kotlin.jvm.JvmName("-initializeemail")
    public inline fun email(block: UserKt.ProfileKt.EmailKt.Dsl.() -> kotlin.Unit): ContactsProto.User.Profile.Email =
      UserKt.ProfileKt.EmailKt.Dsl._create(ContactsProto.User.Profile.Email.newBuilder()).apply { block() }._build()
    public object EmailKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: ContactsProto.User.Profile.Email.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: ContactsProto.User.Profile.Email.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ContactsProto.User.Profile.Email = _builder.build()

        public var emailId: kotlin.Int
          @JvmName("getEmailId")
          get() = _builder.getEmailId()
          @JvmName("setEmailId")
          set(value) {
            _builder.setEmailId(value)
          }
        public fun clearEmailId() {
          _builder.clearEmailId()
        }

        /**
         * Stored as given, with no format check here.
         */
        public var emailAddress: kotlin.String
          @JvmName("getEmailAddress")
          get() = _builder.getEmailAddress()
          @JvmName("setEmailAddress")
          set(value) {
            _builder.setEmailAddress(value)
          }
        public fun clearEmailAddress() {
          _builder.clearEmailAddress()
        }

        /**
         * verified, institutional, invalid and showUnverifiedCard are independent flags. No setter
         * here adjusts another, so combinations such as verified and invalid both true can be
         * built.
         */
        public var verified: kotlin.Boolean
          @JvmName("getVerified")
          get() = _builder.getVerified()
          @JvmName("setVerified")
          set(value) {
            _builder.setVerified(value)
          }
        public fun clearVerified() {
          _builder.clearVerified()
        }

        public var institutional: kotlin.Boolean
          @JvmName("getInstitutional")
          get() = _builder.getInstitutional()
          @JvmName("setInstitutional")
          set(value) {
            _builder.setInstitutional(value)
          }
        public fun clearInstitutional() {
          _builder.clearInstitutional()
        }

        public var invalid: kotlin.Boolean
          @JvmName("getInvalid")
          get() = _builder.getInvalid()
          @JvmName("setInvalid")
          set(value) {
            _builder.setInvalid(value)
          }
        public fun clearInvalid() {
          _builder.clearInvalid()
        }

        public var showUnverifiedCard: kotlin.Boolean
          @JvmName("getShowUnverifiedCard")
          get() = _builder.getShowUnverifiedCard()
          @JvmName("setShowUnverifiedCard")
          set(value) {
            _builder.setShowUnverifiedCard(value)
          }
        public fun clearShowUnverifiedCard() {
          _builder.clearShowUnverifiedCard()
        }
      }
    }

    // Builds a TeamView for Profile's teams list. Its members list takes
    // ContactsProto.ContactInformation, which has no builder function in this object.
    @kotlin.jvm.JvmName("-initializeteamView")
    public inline fun teamView(block: UserKt.ProfileKt.TeamViewKt.Dsl.() -> kotlin.Unit): ContactsProto.User.Profile.TeamView =
      UserKt.ProfileKt.TeamViewKt.Dsl._create(ContactsProto.User.Profile.TeamView.newBuilder()).apply { block() }._build()
    public object TeamViewKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: ContactsProto.User.Profile.TeamView.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: ContactsProto.User.Profile.TeamView.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ContactsProto.User.Profile.TeamView = _builder.build()

        /**
         * An Int, while teamId below is a Long. The two id types are not interchangeable without
         * conversion.
         */
        public var associationId: kotlin.Int
          @JvmName("getAssociationId")
          get() = _builder.getAssociationId()
          @JvmName("setAssociationId")
          set(value) {
            _builder.setAssociationId(value)
          }
        public fun clearAssociationId() {
          _builder.clearAssociationId()
        }

        public var associationName: kotlin.String
          @JvmName("getAssociationName")
          get() = _builder.getAssociationName()
          @JvmName("setAssociationName")
          set(value) {
            _builder.setAssociationName(value)
          }
        public fun clearAssociationName() {
          _builder.clearAssociationName()
        }

        /**
         * A Long; Int values need toLong(). It reads 0 until set.
         */
        public var teamId: kotlin.Long
          @JvmName("getTeamId")
          get() = _builder.getTeamId()
          @JvmName("setTeamId")
          set(value) {
            _builder.setTeamId(value)
          }
        public fun clearTeamId() {
          _builder.clearTeamId()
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

        public var location: kotlin.String
          @JvmName("getLocation")
          get() = _builder.getLocation()
          @JvmName("setLocation")
          set(value) {
            _builder.setLocation(value)
          }
        public fun clearLocation() {
          _builder.clearLocation()
        }

        public var description: kotlin.String
          @JvmName("getDescription")
          get() = _builder.getDescription()
          @JvmName("setDescription")
          set(value) {
            _builder.setDescription(value)
          }
        public fun clearDescription() {
          _builder.clearDescription()
        }

        public var avatarUrl: kotlin.String
          @JvmName("getAvatarUrl")
          get() = _builder.getAvatarUrl()
          @JvmName("setAvatarUrl")
          set(value) {
            _builder.setAvatarUrl(value)
          }
        public fun clearAvatarUrl() {
          _builder.clearAvatarUrl()
        }

        /**
         * allowThirdPartyContact and allowTeleExpertiseRequest are independent flags that default
         * to false. Neither setter reads the other.
         */
        public var allowThirdPartyContact: kotlin.Boolean
          @JvmName("getAllowThirdPartyContact")
          get() = _builder.getAllowThirdPartyContact()
          @JvmName("setAllowThirdPartyContact")
          set(value) {
            _builder.setAllowThirdPartyContact(value)
          }
        public fun clearAllowThirdPartyContact() {
          _builder.clearAllowThirdPartyContact()
        }

        public var allowTeleExpertiseRequest: kotlin.Boolean
          @JvmName("getAllowTeleExpertiseRequest")
          get() = _builder.getAllowTeleExpertiseRequest()
          @JvmName("setAllowTeleExpertiseRequest")
          set(value) {
            _builder.setAllowTeleExpertiseRequest(value)
          }
        public fun clearAllowTeleExpertiseRequest() {
          _builder.clearAllowTeleExpertiseRequest()
        }

        /**
         * Holds ContactsProto.ContactInformation messages, a type declared outside User, so they
         * must be built elsewhere before being added.
         */
        public val members: com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getMembersList()
          )
        /**
         * Appends one member. A contact already in the list is not detected; duplicates are kept.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addMembers")
        public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>.add(value: ContactsProto.ContactInformation) {
          _builder.addMembers(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignMembers")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>.plusAssign(value: ContactsProto.ContactInformation) {
          add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllMembers")
        public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.ContactInformation>) {
          _builder.addAllMembers(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllMembers")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.ContactInformation>) {
          addAll(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setMembers")
        public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>.set(index: kotlin.Int, value: ContactsProto.ContactInformation) {
          _builder.setMembers(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearMembers")
        public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, MembersProxy>.clear() {
          _builder.clearMembers()
        }

        /**
         * Long ids held apart from members. Nothing here checks that an admin id also appears
         * among the members.
         */
        public val admins: com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAdminsList()
          )
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAdmins")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.add(value: kotlin.Long) {
          _builder.addAdmins(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAdmins")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.plusAssign(value: kotlin.Long) {
          add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllAdmins")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
          _builder.addAllAdmins(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAdmins")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
          addAll(values)
        }
        /**
         * Replaces the admin id at an existing index and leaves the list size unchanged.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setAdmins")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
          _builder.setAdmins(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearAdmins")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.clear() {
          _builder.clearAdmins()
        }

        /**
         * Tag types that separate the members and admins lists for extension resolution. Neither
         * is ever instantiated.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
        public class MembersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
        public class AdminsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      }
    }

    // Builds a TeamEnabledAssociation for Profile's teamCreationAllowedFor list.
    @kotlin.jvm.JvmName("-initializeteamEnabledAssociation")
    public inline fun teamEnabledAssociation(block: UserKt.ProfileKt.TeamEnabledAssociationKt.Dsl.() -> kotlin.Unit): ContactsProto.User.Profile.TeamEnabledAssociation =
      UserKt.ProfileKt.TeamEnabledAssociationKt.Dsl._create(ContactsProto.User.Profile.TeamEnabledAssociation.newBuilder()).apply { block() }._build()
    public object TeamEnabledAssociationKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedMessagesApi::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: ContactsProto.User.Profile.TeamEnabledAssociation.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: ContactsProto.User.Profile.TeamEnabledAssociation.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ContactsProto.User.Profile.TeamEnabledAssociation = _builder.build()

        /**
         * An Int identifier, stored as given, that reads 0 until set.
         */
        public var associationId: kotlin.Int
          @JvmName("getAssociationId")
          get() = _builder.getAssociationId()
          @JvmName("setAssociationId")
          set(value) {
            _builder.setAssociationId(value)
          }
        public fun clearAssociationId() {
          _builder.clearAssociationId()
        }

        /**
         * Stored independently of associationId; the name is not looked up from the id.
         */
        public var associationName: kotlin.String
          @JvmName("getAssociationName")
          get() = _builder.getAssociationName()
          @JvmName("setAssociationName")
          set(value) {
            _builder.setAssociationName(value)
          }
        public fun clearAssociationName() {
          _builder.clearAssociationName()
        }
      }
    }
  }
}
