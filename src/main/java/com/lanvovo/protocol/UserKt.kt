/*
 * Provides Kotlin builder-block construction for the User message and its nested messages. The
 * top-level user function opens a fresh builder. Each copy extension instead opens a builder
 * seeded from the receiver through toBuilder, so fields the block leaves alone keep the receiver's
 * values. Every function wraps the builder with the matching Dsl type's _create, runs the block
 * against that wrapper, then calls _build to get a new message; the receiver is left as it was,
 * because protobuf messages are immutable. All functions are inline, so the block's body is placed
 * at the call site.
 */
package com.lanvovo.protocol

/**
 * JvmName fixes the name that Java callers and the JVM see for this function, independent of its
 * Kotlin name user.
 */
@JvmName("_initializeuser")
inline fun user(block: UserKt.Dsl.() -> Unit): ContactsProto.User =
  UserKt.Dsl._create(ContactsProto.User.newBuilder()).apply { block() }._build()

/**
 * Example: if the receiver has two fields set and the block assigns only one of them, the result
 * has the new value for that field and the receiver's value for the other, while the receiver
 * still holds both old values.
 */
inline fun ContactsProto.User.copy(block: UserKt.Dsl.() -> Unit): ContactsProto.User =
  UserKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.InstallationStatus.copy(block: UserKt.InstallationStatusKt.Dsl.() -> Unit): ContactsProto.User.InstallationStatus =
  UserKt.InstallationStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.WorkPlace.copy(block: UserKt.WorkPlaceKt.Dsl.() -> Unit): ContactsProto.User.WorkPlace =
  UserKt.WorkPlaceKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.UploadAvatarRequest.copy(block: UserKt.UploadAvatarRequestKt.Dsl.() -> Unit): ContactsProto.User.UploadAvatarRequest =
  UserKt.UploadAvatarRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.UpdateProfileRequest.copy(block: UserKt.UpdateProfileRequestKt.Dsl.() -> Unit): ContactsProto.User.UpdateProfileRequest =
  UserKt.UpdateProfileRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Nested types such as Email inside UpdateProfileRequest get their own copy. Calling it rebuilds
 * only the nested message, so putting the result back into its parent takes a separate copy on the
 * parent.
 */
inline fun ContactsProto.User.UpdateProfileRequest.Email.copy(block: UserKt.UpdateProfileRequestKt.EmailKt.Dsl.() -> Unit): ContactsProto.User.UpdateProfileRequest.Email =
  UserKt.UpdateProfileRequestKt.EmailKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.UpdateAssociationProfile.copy(block: UserKt.UpdateAssociationProfileKt.Dsl.() -> Unit): ContactsProto.User.UpdateAssociationProfile =
  UserKt.UpdateAssociationProfileKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.AssociationView.copy(block: UserKt.AssociationViewKt.Dsl.() -> Unit): ContactsProto.User.AssociationView =
  UserKt.AssociationViewKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.AssociationView.Item.copy(block: UserKt.AssociationViewKt.ItemKt.Dsl.() -> Unit): ContactsProto.User.AssociationView.Item =
  UserKt.AssociationViewKt.ItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.AssociationView.Item.FixedValue.copy(block: UserKt.AssociationViewKt.ItemKt.FixedValueKt.Dsl.() -> Unit): ContactsProto.User.AssociationView.Item.FixedValue =
  UserKt.AssociationViewKt.ItemKt.FixedValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.Profile.copy(block: UserKt.ProfileKt.Dsl.() -> Unit): ContactsProto.User.Profile =
  UserKt.ProfileKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.Profile.Email.copy(block: UserKt.ProfileKt.EmailKt.Dsl.() -> Unit): ContactsProto.User.Profile.Email =
  UserKt.ProfileKt.EmailKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.Profile.TeamView.copy(block: UserKt.ProfileKt.TeamViewKt.Dsl.() -> Unit): ContactsProto.User.Profile.TeamView =
  UserKt.ProfileKt.TeamViewKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.Profile.TeamEnabledAssociation.copy(block: UserKt.ProfileKt.TeamEnabledAssociationKt.Dsl.() -> Unit): ContactsProto.User.Profile.TeamEnabledAssociation =
  UserKt.ProfileKt.TeamEnabledAssociationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun ContactsProto.User.EditEmailRequest.copy(block: UserKt.EditEmailRequestKt.Dsl.() -> Unit): ContactsProto.User.EditEmailRequest =
  UserKt.EditEmailRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
