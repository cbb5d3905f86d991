/*
 * Kotlin builder DSL for the ContactsProto.ContactList protobuf message and its nested Contact
 * message. The contactList and contact functions create a fresh protobuf builder, wrap it in the
 * matching Dsl class, run the caller's block against it and return the built immutable message.
 * The copy extensions at the end do the same, starting from an existing message's toBuilder().
 * Each Dsl owns its builder, and every property or list operation reads or writes that builder
 * directly, so the Dsl holds no state of its own. The internal _create and _build are the only way
 * in and out, and the inline entry points call them in that order around one block.
 */
package com.lanvovo.protocol

/**
 * Example: contactList { contacts += contact { contactId = 7 }; version = 3 } returns a
 * ContactList holding one Contact with id 7 and version 3. The JVM name starts with a dash, which
 * is not a valid Java identifier, so Java source cannot call this function.
 */
@kotlin.jvm.JvmName("-initializecontactList")
public inline fun contactList(block: ContactListKt.Dsl.() -> kotlin.Unit): ContactsProto.ContactList =
  ContactListKt.Dsl._create(ContactsProto.ContactList.newBuilder()).apply { block() }._build()
/**
 * Groups the Dsl for ContactList and, under ContactKt, the Dsl for its nested Contact, following
 * the message nesting.
 */
public object ContactListKt {
  // Builds a standalone Contact, usually to pass to contacts.add or += inside a contactList block.
  // The block runs on a fresh builder, so any field it does not set keeps its default.
  @kotlin.jvm.JvmName("-initializecontact")
  public inline fun contact(block: ContactListKt.ContactKt.Dsl.() -> kotlin.Unit): ContactsProto.ContactList.Contact =
    ContactListKt.ContactKt.Dsl._create(ContactsProto.ContactList.Contact.newBuilder()).apply { block() }._build()

  public object ContactKt {
    // Wraps a Contact.Builder, and the private constructor means instances only come from _create.
    // ProtoDslMarker is a Kotlin DslMarker. Inside a contact block nested in contactList, it stops
    // code from implicitly reaching the outer Dsl's members, such as version, without an explicit
    // receiver.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.ContactList.Contact.Builder
    ) {
      public companion object {
        /**
         * PublishedApi lets the public inline contact and copy functions call this internal
         * factory after they are inlined into a caller's module. JvmSynthetic hides it from Java.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.ContactList.Contact.Builder): Dsl = Dsl(builder)
      }

      /**
       * Builds from the builder's state at the moment of the call. The entry points call this only
       * after the block has finished, so every assignment in the block is included.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.ContactList.Contact = _builder.build()

      /**
       * the identifier of the contact
       */
      public var contactId: kotlin.Long
        @JvmName("getContactId")
        get() = _builder.getContactId()
        @JvmName("setContactId")
        set(value) {
          // Writes straight through to the builder, so a later read of contactId in the same block
          // sees this value.
          _builder.setContactId(value)
        }
      /**
       * Resets the field to its default value (0 for this Long), which is what a message built
       * without setting it reports.
       */
      public fun clearContactId() {
        _builder.clearContactId()
      }

      /**
       * Stored as a plain Long on the builder, and no range check is applied, so any Long,
       * including negatives, is kept as given.
       */
      public var keyVersion: kotlin.Long
        @JvmName("getKeyVersion")
        get() = _builder.getKeyVersion()
        @JvmName("setKeyVersion")
        set(value) {
          _builder.setKeyVersion(value)
        }
      public fun clearKeyVersion() {
        _builder.clearKeyVersion()
      }

      public var publicBoxKey: com.google.protobuf.ByteString
        @JvmName("getPublicBoxKey")
        get() = _builder.getPublicBoxKey()
        @JvmName("setPublicBoxKey")
        set(value) {
          // ByteString is immutable, so later changes made elsewhere cannot alter the key held by
          // the builder.
          _builder.setPublicBoxKey(value)
        }
      public fun clearPublicBoxKey() {
        // Resets the field to an empty ByteString.
        _builder.clearPublicBoxKey()
      }

      /**
       * type and typeValue are two views of one enum field. Setting type stores that constant's
       * number, while setting typeValue stores any Int. Reading type for a number the enum does
       * not declare gives UNRECOGNIZED instead of throwing.
       */
      public var type: ContactsProto.ContactList.Contact.ContactType
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      /**
       * Example: after typeValue = 2, reading typeValue gives 2 whether or not the enum declares
       * 2; read type to get the matching constant.
       */
      public var typeValue: kotlin.Int
        @JvmName("getTypeValue")
        get() = _builder.getTypeValue()
        @JvmName("setTypeValue")
        set(value) {
          _builder.setTypeValue(value)
        }
      public fun clearType() {
        // Resets the number to 0, so type then reads the constant numbered 0.
        _builder.clearType()
      }

      /**
       * name of the contact
       */
      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        // Resets the field to the empty string.
        _builder.clearName()
      }

      /**
       * last time seen online
       */
      public var lastSeen: kotlin.Long
        @JvmName("getLastSeen")
        get() = _builder.getLastSeen()
        @JvmName("setLastSeen")
        set(value) {
          _builder.setLastSeen(value)
        }
      public fun clearLastSeen() {
        // Resets the field to 0.
        _builder.clearLastSeen()
      }

      public var identifierLine: kotlin.String
        @JvmName("getIdentifierLine")
        get() = _builder.getIdentifierLine()
        @JvmName("setIdentifierLine")
        set(value) {
          // Stores the string unchanged; nothing here checks its format.
          _builder.setIdentifierLine(value)
        }
      public fun clearIdentifierLine() {
        _builder.clearIdentifierLine()
      }

        /**
         * Read-only view built from the builder's current participants list. Changes go through
         * the extension functions below, which call the builder rather than the list.
         * ParticipantsProxy only tags the type, so these extensions do not apply to admins or
         * pledges, which are also DslList of Long.
         */
        public val participants: com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getParticipantsList()
          )
        /**
         * @param value The participants to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addParticipants")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.add(value: kotlin.Long) {
          // Appends to the end and keeps duplicates, so adding 5 twice gives [5, 5]. The JvmName
          // keeps this extension's JVM signature apart from the admins and pledges add, whose
          // parameter types erase to the same ones.
          _builder.addParticipants(value)
        }
        /**
         * @param value The participants to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignParticipants")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.plusAssign(value: kotlin.Long) {
          // Inline alias, so participants += 5L becomes add(5L) and then addParticipants(5L).
          add(value)
        }
        /**
         * @param values The participants to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllParticipants")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
          // Appends each element in iteration order after the existing ones. An empty Iterable
          // leaves the list unchanged.
          _builder.addAllParticipants(values)
        }
        /**
         * @param values The participants to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllParticipants")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
          // Chosen over the single-value overload when the right side is an Iterable, as in
          // participants += listOf(1L, 2L).
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The participants to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setParticipants")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
          // Replaces the element at index and never grows the list. With [1, 2], only indexes 0
          // and 1 are valid; use add to append.
          _builder.setParticipants(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearParticipants")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.clear() {
          // Empties the whole list; the other repeated fields are untouched.
          _builder.clearParticipants()
        }

        /**
         * Same read-only view pattern as participants, with ByteString elements and OldKeysProxy
         * as the tag.
         */
        public val oldKeys: com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getOldKeysList()
          )
        /**
         * @param value The oldKeys to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addOldKeys")
        public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>.add(value: com.google.protobuf.ByteString) {
          // Appends one key after the existing ones; the same key added twice appears twice.
          _builder.addOldKeys(value)
        }
        /**
         * @param value The oldKeys to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignOldKeys")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>.plusAssign(value: com.google.protobuf.ByteString) {
          add(value)
        }
        /**
         * @param values The oldKeys to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllOldKeys")
        public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>.addAll(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
          // Appends the keys in iteration order, so the first element of values lands directly
          // after the current last key.
          _builder.addAllOldKeys(values)
        }
        /**
         * @param values The oldKeys to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllOldKeys")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The oldKeys to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setOldKeys")
        public operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>.set(index: kotlin.Int, value: com.google.protobuf.ByteString) {
          // Replaces one existing key in place. The index must already exist in the list, as with
          // participants.
          _builder.setOldKeys(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearOldKeys")
        public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, OldKeysProxy>.clear() {
          // Removes every old key.
          _builder.clearOldKeys()
        }

        /**
         * Its element type matches participants and pledges, so AdminsProxy is what selects this
         * block's add, set and clear. admins.add(x) writes admins, never participants.
         */
        public val admins: com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAdminsList()
          )
        /**
         * @param value The admins to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAdmins")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.add(value: kotlin.Long) {
          // Appends to the end; order of insertion is the order in the built message.
          _builder.addAdmins(value)
        }
        /**
         * @param value The admins to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAdmins")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.plusAssign(value: kotlin.Long) {
          add(value)
        }
        /**
         * @param values The admins to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllAdmins")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
          // Appends every element in iteration order after the current admins.
          _builder.addAllAdmins(values)
        }
        /**
         * @param values The admins to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAdmins")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The admins to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setAdmins")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
          // Replaces an existing entry; the index must be below the current list size.
          _builder.setAdmins(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearAdmins")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.clear() {
          // Empties the admins list only.
          _builder.clearAdmins()
        }

      public var avatarUrl: kotlin.String
        @JvmName("getAvatarUrl")
        get() = _builder.getAvatarUrl()
        @JvmName("setAvatarUrl")
        set(value) {
          // Stores any string unchanged; nothing here checks that it is a URL.
          _builder.setAvatarUrl(value)
        }
      public fun clearAvatarUrl() {
        _builder.clearAvatarUrl()
      }

      /**
       * Enum pair with contactStatusValue, working like type and typeValue. Unknown numbers read
       * back as UNRECOGNIZED.
       */
      public var contactStatus: ContactsProto.ContactList.Contact.ContactStatus
        @JvmName("getContactStatus")
        get() = _builder.getContactStatus()
        @JvmName("setContactStatus")
        set(value) {
          _builder.setContactStatus(value)
        }
      public var contactStatusValue: kotlin.Int
        @JvmName("getContactStatusValue")
        get() = _builder.getContactStatusValue()
        @JvmName("setContactStatusValue")
        set(value) {
          // Accepts any Int, including numbers the enum does not declare.
          _builder.setContactStatusValue(value)
        }
      public fun clearContactStatus() {
        // Resets the number to 0.
        _builder.clearContactStatus()
      }

        /**
         * Same pattern as participants, tagged by PledgesProxy so its extensions never touch the
         * other Long lists.
         */
        public val pledges: com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getPledgesList()
          )
        /**
         * @param value The pledges to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addPledges")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>.add(value: kotlin.Long) {
          // Appends to the end, keeping duplicates.
          _builder.addPledges(value)
        }
        /**
         * @param value The pledges to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignPledges")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>.plusAssign(value: kotlin.Long) {
          add(value)
        }
        /**
         * @param values The pledges to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllPledges")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
          // Appends in iteration order; an empty Iterable changes nothing.
          _builder.addAllPledges(values)
        }
        /**
         * @param values The pledges to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllPledges")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The pledges to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setPledges")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>.set(index: kotlin.Int, value: kotlin.Long) {
          // Replaces an existing entry; the index must be inside the current list.
          _builder.setPledges(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearPledges")
        public fun com.google.protobuf.kotlin.DslList<kotlin.Long, PledgesProxy>.clear() {
          // Empties the pledges list only.
          _builder.clearPledges()
        }

      public var listed: kotlin.Boolean
        @JvmName("getListed")
        get() = _builder.getListed()
        @JvmName("setListed")
        set(value) {
          // Writes the flag straight to the builder; clearListed sets it back to false.
          _builder.setListed(value)
        }
      public fun clearListed() {
        _builder.clearListed()
      }

      /**
       * The enum type is declared under User.Profile, so this field shares those constants with
       * that message. The Value twin below works like typeValue.
       */
      public var verificationStatus: ContactsProto.User.Profile.VerificationStatus
        @JvmName("getVerificationStatus")
        get() = _builder.getVerificationStatus()
        @JvmName("setVerificationStatus")
        set(value) {
          _builder.setVerificationStatus(value)
        }
      public var verificationStatusValue: kotlin.Int
        @JvmName("getVerificationStatusValue")
        get() = _builder.getVerificationStatusValue()
        @JvmName("setVerificationStatusValue")
        set(value) {
          // Accepts any Int, so numbers the enum lacks read back as UNRECOGNIZED through
          // verificationStatus.
          _builder.setVerificationStatusValue(value)
        }
      public fun clearVerificationStatus() {
        _builder.clearVerificationStatus()
      }

      public var capabilities: kotlin.Long
        @JvmName("getCapabilities")
        get() = _builder.getCapabilities()
        @JvmName("setCapabilities")
        set(value) {
          // Held as a single Long; this code applies no masking or checks to it.
          _builder.setCapabilities(value)
        }
      public fun clearCapabilities() {
        _builder.clearCapabilities()
      }

      public var searchRelevance: kotlin.Long
        @JvmName("getSearchRelevance")
        get() = _builder.getSearchRelevance()
        @JvmName("setSearchRelevance")
        set(value) {
          // Stored as given; the value is not ordered or normalised here.
          _builder.setSearchRelevance(value)
        }
      public fun clearSearchRelevance() {
        _builder.clearSearchRelevance()
      }

      /**
       * Uses the enum declared under Search, paired with socialDistanceValue like the other enum
       * fields.
       */
      public var socialDistance: ContactsProto.Search.SocialDistance
        @JvmName("getSocialDistance")
        get() = _builder.getSocialDistance()
        @JvmName("setSocialDistance")
        set(value) {
          _builder.setSocialDistance(value)
        }
      public var socialDistanceValue: kotlin.Int
        @JvmName("getSocialDistanceValue")
        get() = _builder.getSocialDistanceValue()
        @JvmName("setSocialDistanceValue")
        set(value) {
          _builder.setSocialDistanceValue(value)
        }
      public fun clearSocialDistance() {
        // Resets the number to 0.
        _builder.clearSocialDistance()
      }

      public var colour: kotlin.String
        @JvmName("getColour")
        get() = _builder.getColour()
        @JvmName("setColour")
        set(value) {
          // Stores the string unchanged; its format is not checked.
          _builder.setColour(value)
        }
      public fun clearColour() {
        _builder.clearColour()
      }

      public var showVerificationBlock: kotlin.Boolean
        @JvmName("getShowVerificationBlock")
        get() = _builder.getShowVerificationBlock()
        @JvmName("setShowVerificationBlock")
        set(value) {
          // Writes the flag straight through; clearing it gives false.
          _builder.setShowVerificationBlock(value)
        }
      public fun clearShowVerificationBlock() {
        _builder.clearShowVerificationBlock()
      }

      public var showRequestBlock: kotlin.Boolean
        @JvmName("getShowRequestBlock")
        get() = _builder.getShowRequestBlock()
        @JvmName("setShowRequestBlock")
        set(value) {
          // Writes the flag straight through; clearing it gives false.
          _builder.setShowRequestBlock(value)
        }
      public fun clearShowRequestBlock() {
        _builder.clearShowRequestBlock()
      }

      /**
       * Enum pair with ctaValue; assigning cta stores that constant's number on the builder.
       */
      public var cta: ContactsProto.ContactList.Contact.CallToAction
        @JvmName("getCta")
        get() = _builder.getCta()
        @JvmName("setCta")
        set(value) {
          _builder.setCta(value)
        }
      public var ctaValue: kotlin.Int
        @JvmName("getCtaValue")
        get() = _builder.getCtaValue()
        @JvmName("setCtaValue")
        set(value) {
          _builder.setCtaValue(value)
        }
      public fun clearCta() {
        // Resets the number to 0, so cta reads the constant numbered 0.
        _builder.clearCta()
      }

      public var patientCaseId: kotlin.String
        @JvmName("getPatientCaseId")
        get() = _builder.getPatientCaseId()
        @JvmName("setPatientCaseId")
        set(value) {
          // Stores the string unchanged; clearing it gives the empty string.
          _builder.setPatientCaseId(value)
        }
      public fun clearPatientCaseId() {
        _builder.clearPatientCaseId()
      }
      /**
       * These classes have private constructors and no members, so they are never instantiated.
       * They serve only as the second type argument of DslList, which separates the extension sets
       * of the four repeated fields.
       */
      @kotlin.Suppress("UNUSED_PARAMETER")
      public class ParticipantsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.Suppress("UNUSED_PARAMETER")
      public class OldKeysProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.Suppress("UNUSED_PARAMETER")
      public class AdminsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.Suppress("UNUSED_PARAMETER")
      public class PledgesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }

  // Same pattern as the Contact Dsl, wrapping a ContactList.Builder; only _create makes one.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ContactsProto.ContactList.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline contactList and copy functions call this internal factory
       * after they are inlined.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ContactsProto.ContactList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the list from the builder's current state, including every contact added in the
     * block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ContactsProto.ContactList = _builder.build()

     /**
      * Elements are whole Contact messages, which are immutable once built. To change one after
      * adding it, build a replacement, for example with Contact.copy, and write it back with
      * contacts[i] = replacement.
      */
     public val contacts: com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getContactsList()
      )
    /**
     * @param value The contacts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addContacts")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.add(value: ContactsProto.ContactList.Contact) {
      // Appends one Contact after the existing ones; the same Contact added twice appears twice.
      _builder.addContacts(value)
    }
    /**
     * @param value The contacts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignContacts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.plusAssign(value: ContactsProto.ContactList.Contact) {
      // Lets contacts += contact { … } add a freshly built Contact in one expression.
      add(value)
    }
    /**
     * @param values The contacts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllContacts")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.ContactList.Contact>) {
      // Appends each Contact in iteration order after the existing ones.
      _builder.addAllContacts(values)
    }
    /**
     * @param values The contacts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllContacts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.ContactList.Contact>) {
      addAll(values)
    }
    /**
     * @param index The index to set the contacts.
     * @param value The contacts to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setContacts")
    public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.set(index: kotlin.Int, value: ContactsProto.ContactList.Contact) {
      // Replaces the Contact at an existing index; the index must be below the current count.
      _builder.setContacts(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearContacts")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.clear() {
      // Removes every contact but leaves version as it was.
      _builder.clearContacts()
    }


    /**
     * Stored independently of contacts; nothing here updates it when contacts change.
     */
    public var version: kotlin.Long
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    public fun clearVersion() {
      // Resets version to 0.
      _builder.clearVersion()
    }
    /**
     * Type tag only; it is never instantiated and keeps the contacts extensions bound to this
     * list.
     */
    @kotlin.Suppress("UNUSED_PARAMETER")
    public class ContactsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Starts from this.toBuilder(), so every field of the receiver is kept unless the block changes
 * it, and the receiver itself is left unchanged. Example: list.copy { contacts += c } returns a
 * list one contact longer with the same version.
 */
@kotlin.jvm.JvmSynthetic
public inline fun ContactsProto.ContactList.copy(block: ContactListKt.Dsl.() -> kotlin.Unit): ContactsProto.ContactList =
  ContactListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Starts from the receiver's fields, so repeated fields keep their elements. copy { participants
 * += 9L } appends 9 to the existing participants instead of replacing them, while copy { name =
 * "x" } changes only the name.
 */
@kotlin.jvm.JvmSynthetic
public inline fun ContactsProto.ContactList.Contact.copy(block: ContactListKt.ContactKt.Dsl.() -> kotlin.Unit): ContactsProto.ContactList.Contact =
  ContactListKt.ContactKt.Dsl._create(this.toBuilder()).apply { block() }._build()
