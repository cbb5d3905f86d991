package com.lanvovo.protocol;

/**
 * Container for the patient-case message types; it has no instances of its own and only groups the
 * nested types.
 */
public final class PatientCasesProto {
  /**
   * Read-only view shared by PatientCaseHeader and its Builder, so code that only reads can accept
   * either one without building first.
   */
  public interface PatientCaseHeaderOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The caseId.
     */
    String getCaseId();
    /**
     * @return The bytes for caseId.
     */
    com.google.protobuf.ByteString
        getCaseIdBytes();

    /**
     * @return Whether the author field is set.
     */
    boolean hasAuthor();
    /**
     * @return The author.
     */
    ContactsProto.ContactInformation getAuthor();

    /**
     * @return The createTs.
     */
    long getCreateTs();

    /**
     * @return The lastActivityTs.
     */
    long getLastActivityTs();

    /**
     * Keys and case fields keep the order in which they were added or inserted; an empty list is
     * the default, never null.
     */
    java.util.List<PatientCaseHeader.CaseKey>
        getKeyList();
    PatientCaseHeader.CaseKey getKey(int index);
    int getKeyCount();

    java.util.List<PatientCaseFieldValue>
        getCaseFieldList();
    PatientCaseFieldValue getCaseField(int index);
    int getCaseFieldCount();

    /**
     * @return The chatContactId.
     */
    long getChatContactId();

    /**
     * @return The editable.
     */
    boolean getEditable();

    /**
     * @return The allowAddParticipants.
     */
    boolean getAllowAddParticipants();

    /**
     * @return The allowRemoveParticipants.
     */
    boolean getAllowRemoveParticipants();

    /**
     * @return The userRemoved.
     */
    boolean getUserRemoved();

    /**
     * @return The allowDeleteMessagesForAll.
     */
    boolean getAllowDeleteMessagesForAll();
  }

  /**
   * Immutable message. All changes go through Builder, which mutates a private copy and leaves
   * instances that are already built untouched.
   */
  public static final class PatientCaseHeader extends
      com.google.protobuf.GeneratedMessageLite<
          PatientCaseHeader, PatientCaseHeader.Builder> implements
      PatientCaseHeaderOrBuilder {
    /**
     * Shared empty message that every new Builder starts from. It must never be mutated, which is
     * why each Builder setter calls copyOnWrite first.
     */
    private static final PatientCaseHeader DEFAULT_INSTANCE = new PatientCaseHeader();

    /**
     * Each setter returns this so calls can be chained; every getter reads straight from the
     * instance being built.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            PatientCaseHeader, Builder> implements
        PatientCaseHeaderOrBuilder {
      private Builder() {
        // The builder starts out pointing at the shared default. The first setter call copies it,
        // so DEFAULT_INSTANCE itself keeps its empty values.
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getCaseId() {
        return instance.getCaseId();
      }
      /**
       * @return The bytes for caseId.
       */
      @Override
      public com.google.protobuf.ByteString
          getCaseIdBytes() {
        return instance.getCaseIdBytes();
      }
      /**
       * @param value The caseId to set.
       * @return This builder for chaining.
       */
      public Builder setCaseId(
          String value) {
        // copyOnWrite must run before any mutation. Without it, a change after build() would also
        // alter the message already handed out, or alter the shared default.
        copyOnWrite();
        instance.setCaseId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCaseId() {
        copyOnWrite();
        instance.clearCaseId();
        return this;
      }
      /**
       * @param value The bytes for caseId to set.
       * @return This builder for chaining.
       */
      public Builder setCaseIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCaseIdBytes(value);
        return this;
      }

      /**
       * @return Whether the author field is set.
       */
      @Override
      public boolean hasAuthor() {
        return instance.hasAuthor();
      }
      /**
       * @return The author.
       */
      @Override
      public ContactsProto.ContactInformation getAuthor() {
        return instance.getAuthor();
      }
      public Builder setAuthor(ContactsProto.ContactInformation value) {
        copyOnWrite();
        instance.setAuthor(value);
        return this;
        }
      public Builder setAuthor(
          ContactsProto.ContactInformation.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built at this moment. Later changes to builderForValue are not
        // seen by this header unless setAuthor is called again.
        instance.setAuthor(builderForValue.build());
        return this;
      }
      /**
       * Unlike setAuthor, this combines value with any author already present instead of replacing
       * it, following the usual protobuf merge rules.
       */
      public Builder mergeAuthor(ContactsProto.ContactInformation value) {
        copyOnWrite();
        instance.mergeAuthor(value);
        return this;
      }
      /**
       * After this, hasAuthor returns false. It is the only field here whose presence can be
       * checked.
       */
      public Builder clearAuthor() {
        copyOnWrite();
        instance.clearAuthor();
        return this;
      }

      /**
       * @return The createTs.
       */
      @Override
      public long getCreateTs() {
        return instance.getCreateTs();
      }
      /**
       * @param value The createTs to set.
       * @return This builder for chaining.
       */
      public Builder setCreateTs(long value) {
        copyOnWrite();
        instance.setCreateTs(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCreateTs() {
        // Clearing resets the value to 0, and a cleared timestamp reads the same as one that was
        // never set. The same holds for the other scalar and boolean clear methods, which reset to
        // 0 or false.
        copyOnWrite();
        instance.clearCreateTs();
        return this;
      }

      /**
       * @return The lastActivityTs.
       */
      @Override
      public long getLastActivityTs() {
        return instance.getLastActivityTs();
      }
      /**
       * @param value The lastActivityTs to set.
       * @return This builder for chaining.
       */
      public Builder setLastActivityTs(long value) {
        copyOnWrite();
        instance.setLastActivityTs(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLastActivityTs() {
        copyOnWrite();
        instance.clearLastActivityTs();
        return this;
      }

      @Override
      public java.util.List<CaseKey> getKeyList() {
        // The list is wrapped so callers cannot change the keys directly and skip copyOnWrite; use
        // the add, set and remove methods instead.
        return java.util.Collections.unmodifiableList(
            instance.getKeyList());
      }
      @Override
      public int getKeyCount() {
        return instance.getKeyCount();
      }
      @Override
      public CaseKey getKey(int index) {
        return instance.getKey(index);
      }
      /**
       * Replaces the existing element at index, so index must already be within 0 to getKeyCount()
       * - 1.
       */
      public Builder setKey(
          int index, CaseKey value) {
        copyOnWrite();
        instance.setKey(index, value);
        return this;
      }
      public Builder setKey(
          int index, CaseKey.Builder builderForValue) {
        copyOnWrite();
        instance.setKey(index, builderForValue.build());
        return this;
      }
      public Builder addKey(CaseKey value) {
        copyOnWrite();
        instance.addKey(value);
        return this;
      }
      /**
       * Inserts at index and moves the element already there, and every later one, up by one
       * position.
       */
      public Builder addKey(
          int index, CaseKey value) {
        copyOnWrite();
        instance.addKey(index, value);
        return this;
      }
      public Builder addKey(
          CaseKey.Builder builderForValue) {
        copyOnWrite();
        instance.addKey(builderForValue.build());
        return this;
      }
      public Builder addKey(
          int index, CaseKey.Builder builderForValue) {
        copyOnWrite();
        instance.addKey(index, builderForValue.build());
        return this;
      }
      public Builder addAllKey(
          Iterable<? extends CaseKey> values) {
        copyOnWrite();
        // Appends in iteration order after any keys already present; it does not replace them.
        instance.addAllKey(values);
        return this;
      }
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * Later keys shift down by one, so index positions held from before the call refer to
       * different entries afterwards.
       */
      public Builder removeKey(int index) {
        copyOnWrite();
        instance.removeKey(index);
        return this;
      }

      @Override
      public java.util.List<PatientCaseFieldValue> getCaseFieldList() {
        // Wrapped for the same reason as getKeyList: changes must go through the builder methods
        // so copyOnWrite runs.
        return java.util.Collections.unmodifiableList(
            instance.getCaseFieldList());
      }
      @Override
      public int getCaseFieldCount() {
        return instance.getCaseFieldCount();
      }
      @Override
      public PatientCaseFieldValue getCaseField(int index) {
        return instance.getCaseField(index);
      }
      public Builder setCaseField(
          int index, PatientCaseFieldValue value) {
        copyOnWrite();
        instance.setCaseField(index, value);
        return this;
      }
      public Builder setCaseField(
          int index, PatientCaseFieldValue.Builder builderForValue) {
        copyOnWrite();
        instance.setCaseField(index, builderForValue.build());
        return this;
      }
      public Builder addCaseField(PatientCaseFieldValue value) {
        copyOnWrite();
        instance.addCaseField(value);
        return this;
      }
      public Builder addCaseField(
          int index, PatientCaseFieldValue value) {
        copyOnWrite();
        instance.addCaseField(index, value);
        return this;
      }
      public Builder addCaseField(
          PatientCaseFieldValue.Builder builderForValue) {
        copyOnWrite();
        instance.addCaseField(builderForValue.build());
        return this;
      }
      public Builder addCaseField(
          int index, PatientCaseFieldValue.Builder builderForValue) {
        copyOnWrite();
        instance.addCaseField(index, builderForValue.build());
        return this;
      }
      public Builder addAllCaseField(
          Iterable<? extends PatientCaseFieldValue> values) {
        copyOnWrite();
        instance.addAllCaseField(values);
        return this;
      }
      public Builder clearCaseField() {
        copyOnWrite();
        instance.clearCaseField();
        return this;
      }
      public Builder removeCaseField(int index) {
        copyOnWrite();
        instance.removeCaseField(index);
        return this;
      }

      /**
       * @return The chatContactId.
       */
      @Override
      public long getChatContactId() {
        return instance.getChatContactId();
      }
      /**
       * @param value The chatContactId to set.
       * @return This builder for chaining.
       */
      public Builder setChatContactId(long value) {
        copyOnWrite();
        instance.setChatContactId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearChatContactId() {
        copyOnWrite();
        instance.clearChatContactId();
        return this;
      }

      /**
       * @return The editable.
       */
      @Override
      public boolean getEditable() {
        return instance.getEditable();
      }
      /**
       * @param value The editable to set.
       * @return This builder for chaining.
       */
      public Builder setEditable(boolean value) {
        copyOnWrite();
        instance.setEditable(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEditable() {
        copyOnWrite();
        instance.clearEditable();
        return this;
      }

      /**
       * @return The allowAddParticipants.
       */
      @Override
      public boolean getAllowAddParticipants() {
        return instance.getAllowAddParticipants();
      }
      /**
       * @param value The allowAddParticipants to set.
       * @return This builder for chaining.
       */
      public Builder setAllowAddParticipants(boolean value) {
        copyOnWrite();
        instance.setAllowAddParticipants(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAllowAddParticipants() {
        copyOnWrite();
        instance.clearAllowAddParticipants();
        return this;
      }

      /**
       * @return The allowRemoveParticipants.
       */
      @Override
      public boolean getAllowRemoveParticipants() {
        return instance.getAllowRemoveParticipants();
      }
      /**
       * @param value The allowRemoveParticipants to set.
       * @return This builder for chaining.
       */
      public Builder setAllowRemoveParticipants(boolean value) {
        copyOnWrite();
        instance.setAllowRemoveParticipants(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAllowRemoveParticipants() {
        copyOnWrite();
        instance.clearAllowRemoveParticipants();
        return this;
      }

      /**
       * @return The userRemoved.
       */
      @Override
      public boolean getUserRemoved() {
        return instance.getUserRemoved();
      }
      /**
       * @param value The userRemoved to set.
       * @return This builder for chaining.
       */
      public Builder setUserRemoved(boolean value) {
        copyOnWrite();
        instance.setUserRemoved(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUserRemoved() {
        copyOnWrite();
        instance.clearUserRemoved();
        return this;
      }

      /**
       * @return The allowDeleteMessagesForAll.
       */
      @Override
      public boolean getAllowDeleteMessagesForAll() {
        return instance.getAllowDeleteMessagesForAll();
      }
      /**
       * @param value The allowDeleteMessagesForAll to set.
       * @return This builder for chaining.
       */
      public Builder setAllowDeleteMessagesForAll(boolean value) {
        copyOnWrite();
        instance.setAllowDeleteMessagesForAll(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAllowDeleteMessagesForAll() {
        copyOnWrite();
        instance.clearAllowDeleteMessagesForAll();
        return this;
      }
    }
  }

  /**
   * Values are stored encrypted. The nonce, keyId and encryptionType are kept together with
   * encryptedValue, and the type and encryption fields are also exposed as raw wire numbers, so a
   * number with no matching enum constant can still be read.
   */
  public interface PatientCaseFieldValueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * @return The type.
     */
    PatientCaseFieldValue.PatientCaseFieldType getType();

    /**
     * @return The ownerId.
     */
    long getOwnerId();

    /**
     * @return The enum numeric value on the wire for encryptionType.
     */
    int getEncryptionTypeValue();
    /**
     * @return The encryptionType.
     */
    PatientCaseFieldValue.EncryptionType getEncryptionType();

    /**
     * @return The keyId.
     */
    int getKeyId();

    /**
     * @return The nonce.
     */
    com.google.protobuf.ByteString getNonce();

    /**
     * @return The encryptedValue.
     */
    com.google.protobuf.ByteString getEncryptedValue();
  }
}
