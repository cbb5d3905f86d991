/*
 * Supplies Kotlin builder blocks for the Cloud protocol messages: SessionList with its nested
 * Session, SessionKeyExchange and Profile. Each entry function such as sessionList or profile
 * takes a fresh Java builder from newBuilder and wraps it in the matching Dsl through _create. It
 * then runs the caller's block with that Dsl as receiver and calls _build to freeze the builder
 * into an immutable message. Every property and list operation inside a Dsl writes straight
 * through to the one builder it wraps, so what the block assigns is exactly what the build sees. A
 * nested message such as Session is built on its own with session and then added to its parent's
 * list.
 */
package com.lanvovo.protocol

/**
 * Namespace for the entry functions and their Dsl classes; it keeps no state of its own.
 */
public object CloudKt {
  /**
   * Dsl for the outer Cloud message itself: it exposes no fields, only the _create and _build
   * hooks that wrap a Cloud builder and finish it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.Cloud.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but marked PublishedApi so that public inline entry
       * functions, whose bodies are copied into calling code, can still reference them.
       * JvmSynthetic hides them from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.Cloud.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.Cloud = _builder.build()
  }

  /**
   * The JvmName starts with a hyphen, which Java source cannot call, so Java code uses newBuilder
   * directly. Example: sessionList { sessions += session { sessionId = "a" } } yields a
   * SessionList holding one Session whose sessionId is "a".
   */
  @kotlin.jvm.JvmName("-initializesessionList")
  public inline fun sessionList(
    block: com.lanvovo.protocol.CloudKt.SessionListKt.Dsl.() -> Unit,
  ): com.lanvovo.protocol.Protos.Cloud.SessionList =
    com.lanvovo.protocol.CloudKt.SessionListKt.Dsl._create(com.lanvovo.protocol.Protos.Cloud.SessionList.newBuilder()).apply { block() }._build()
  public object SessionListKt {
    // ProtoDslMarker acts as a DslMarker. Inside a session { } block nested in sessionList { },
    // the outer receiver's members are not reachable implicitly, so a bare sessions there fails to
    // compile instead of writing to the wrong builder.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Cloud.SessionList.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.Cloud.SessionList.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Cloud.SessionList = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class SessionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /**
       * Each read returns a new wrapper around the builder's current sessions list. The wrapper
       * serves reads and indexing, while changes go through the extension functions below, which
       * call the builder. The SessionsProxy type argument ties those extensions to this one field.
       */
      public val sessions: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.sessionsList
        )
      /**
       * Appends at the end, so the order of add calls is the order of sessions in the built
       * message.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addSessions")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>.add(value: com.lanvovo.protocol.Protos.Cloud.SessionList.Session) {
        _builder.addSessions(value)
      }
      /**
       * Operator form of add: sessions += s behaves exactly like sessions.add(s).
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignSessions")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Cloud.SessionList.Session) {
        add(value)
      }
      /**
       * Appends every element in iteration order; an empty Iterable leaves the list unchanged.
       * Example: a list holding [x] followed by addAll(listOf(a, b)) becomes [x, a, b].
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllSessions")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.Cloud.SessionList.Session>) {
        _builder.addAllSessions(values)
      }
      /**
       * Kotlin picks this plusAssign overload when the right side is an Iterable, and the
       * single-value overload when it is one Session.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllSessions")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.Cloud.SessionList.Session>) {
        addAll(values)
      }
      /**
       * Replaces the element at index, which must name an existing entry. It never grows the list,
       * so appending still needs add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setSessions")
      public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.Protos.Cloud.SessionList.Session) {
        _builder.setSessions(index, value)
      }
      /**
       * Empties the repeated field on the builder; a later read of sessions sees size 0.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearSessions")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Cloud.SessionList.Session, SessionsProxy>.clear() {
        _builder.clearSessions()
      }
    }

    @kotlin.jvm.JvmName("-initializesession")
    public inline fun session(
      block: com.lanvovo.protocol.CloudKt.SessionListKt.SessionKt.Dsl.() -> Unit,
    ): com.lanvovo.protocol.Protos.Cloud.SessionList.Session =
      com.lanvovo.protocol.CloudKt.SessionListKt.SessionKt.Dsl._create(com.lanvovo.protocol.Protos.Cloud.SessionList.Session.newBuilder()).apply { block() }._build()
    public object SessionKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: com.lanvovo.protocol.Protos.Cloud.SessionList.Session.Builder
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: com.lanvovo.protocol.Protos.Cloud.SessionList.Session.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.Protos.Cloud.SessionList.Session = _builder.build()

        /**
         * Each assignment writes into the builder at once. Reading before any assignment returns
         * whatever the builder currently holds, which on a fresh builder is the field's default.
         */
        public var sessionId: kotlin.String
          @JvmName("getSessionId")
          get() = _builder.getSessionId()
          @JvmName("setSessionId")
          set(value) {
            _builder.setSessionId(value)
          }
        /**
         * Resets sessionId to its default. The Session itself stays in place.
         */
        public fun clearSessionId() {
          _builder.clearSessionId()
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

        /**
         * lastSeen is a Long. Example: after lastSeen = 5L followed by clearLastSeen(), reads
         * return the default again rather than 5.
         */
        public var lastSeen: kotlin.Long
          @JvmName("getLastSeen")
          get() = _builder.getLastSeen()
          @JvmName("setLastSeen")
          set(value) {
            _builder.setLastSeen(value)
          }
        public fun clearLastSeen() {
          _builder.clearLastSeen()
        }

        /**
         * browser and browserValue are two views of one stored enum number, so assigning either
         * one changes what the other reads.
         */
        public var browser: com.lanvovo.protocol.Protos.Cloud.BrowserType
          @JvmName("getBrowser")
          get() = _builder.getBrowser()
          @JvmName("setBrowser")
          set(value) {
            _builder.setBrowser(value)
          }
        /**
         * A number with no BrowserType constant is still stored. For such a number browser reads
         * as UNRECOGNIZED, while browserValue keeps returning the stored number.
         */
        public var browserValue: kotlin.Int
          @JvmName("getBrowserValue")
          get() = _builder.getBrowserValue()
          @JvmName("setBrowserValue")
          set(value) {
            _builder.setBrowserValue(value)
          }
        /**
         * Because the two views share storage, this one call resets both browser and browserValue.
         */
        public fun clearBrowser() {
          _builder.clearBrowser()
        }
      }
    }
  }

  /**
   * Same wrap, run, build sequence as sessionList, here for a SessionKeyExchange.
   */
  @kotlin.jvm.JvmName("-initializesessionKeyExchange")
  public inline fun sessionKeyExchange(
    block: com.lanvovo.protocol.CloudKt.SessionKeyExchangeKt.Dsl.() -> Unit,
  ): com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange =
    com.lanvovo.protocol.CloudKt.SessionKeyExchangeKt.Dsl._create(com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange.newBuilder()).apply { block() }._build()
  public object SessionKeyExchangeKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange = _builder.build()

      public var sessionId: kotlin.String
        @JvmName("getSessionId")
        get() = _builder.getSessionId()
        @JvmName("setSessionId")
        set(value) {
          _builder.setSessionId(value)
        }
      public fun clearSessionId() {
        _builder.clearSessionId()
      }

      /**
       * ByteString is immutable, so a key read from here cannot be altered in place. To change it,
       * assign a new ByteString.
       */
      public var key: com.google.protobuf.ByteString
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
       * keyring is a message field, and reading it when unset returns the KeyRing default
       * instance, not null. Use hasKeyring to tell an unset field from one set to an empty
       * KeyRing.
       */
      public var keyring: com.lanvovo.protocol.Protos.KeyRing
        @JvmName("getKeyring")
        get() = _builder.getKeyring()
        @JvmName("setKeyring")
        set(value) {
          _builder.setKeyring(value)
        }
      public fun clearKeyring() {
        _builder.clearKeyring()
      }
      /**
       * True after any assignment to keyring, even of an empty KeyRing, and false again after
       * clearKeyring.
       */
      public fun hasKeyring(): kotlin.Boolean {
        return _builder.hasKeyring()
      }

      /**
       * userId is a Long stored alongside sessionId. Nothing here checks that the two belong
       * together.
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
    }
  }

  /**
   * Same wrap, run, build sequence, here for a Profile; unset fields keep their defaults in the
   * result.
   */
  @kotlin.jvm.JvmName("-initializeprofile")
  public inline fun profile(
    block: com.lanvovo.protocol.CloudKt.ProfileKt.Dsl.() -> Unit,
  ): com.lanvovo.protocol.Protos.Cloud.Profile =
    com.lanvovo.protocol.CloudKt.ProfileKt.Dsl._create(com.lanvovo.protocol.Protos.Cloud.Profile.newBuilder()).apply { block() }._build()
  public object ProfileKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Cloud.Profile.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.Cloud.Profile.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Cloud.Profile = _builder.build()

      /**
       * Plain string field: assignment replaces the whole value, and clearName restores the
       * default.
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
       * Each Boolean flag below is stored independently, and its clear function resets only that
       * flag to its default.
       */
      public var rememberMe: kotlin.Boolean
        @JvmName("getRememberMe")
        get() = _builder.getRememberMe()
        @JvmName("setRememberMe")
        set(value) {
          _builder.setRememberMe(value)
        }
      public fun clearRememberMe() {
        _builder.clearRememberMe()
      }

      public var lanvovoAdmin: kotlin.Boolean
        @JvmName("getLanvovoAdmin")
        get() = _builder.getLanvovoAdmin()
        @JvmName("setLanvovoAdmin")
        set(value) {
          _builder.setLanvovoAdmin(value)
        }
      public fun clearLanvovoAdmin() {
        _builder.clearLanvovoAdmin()
      }

      public var supportReferenceAttachments: kotlin.Boolean
        @JvmName("getSupportReferenceAttachments")
        get() = _builder.getSupportReferenceAttachments()
        @JvmName("setSupportReferenceAttachments")
        set(value) {
          _builder.setSupportReferenceAttachments(value)
        }
      public fun clearSupportReferenceAttachments() {
        _builder.clearSupportReferenceAttachments()
      }

      public var historyEnabled: kotlin.Boolean
        @JvmName("getHistoryEnabled")
        get() = _builder.getHistoryEnabled()
        @JvmName("setHistoryEnabled")
        set(value) {
          _builder.setHistoryEnabled(value)
        }
      public fun clearHistoryEnabled() {
        _builder.clearHistoryEnabled()
      }

      public var locale: kotlin.String
        @JvmName("getLocale")
        get() = _builder.getLocale()
        @JvmName("setLocale")
        set(value) {
          _builder.setLocale(value)
        }
      public fun clearLocale() {
        _builder.clearLocale()
      }

      /**
       * Like keyring, features is a message field that reads as a default instance when unset, so
       * call hasFeatures to tell the two cases apart.
       */
      public var features: com.lanvovo.protocol.Protos.Bootstrap.Response.Features
        @JvmName("getFeatures")
        get() = _builder.getFeatures()
        @JvmName("setFeatures")
        set(value) {
          _builder.setFeatures(value)
        }
      public fun clearFeatures() {
        _builder.clearFeatures()
      }
      public fun hasFeatures(): kotlin.Boolean {
        return _builder.hasFeatures()
      }

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class TeamKeysProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /**
       * Repeated field of EncryptedKeyBundle from com.lanvovo.broker.KeyProtos. The list keeps the
       * order in which elements were added.
       */
      public val teamKeys: com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>
        /**
         * Each read wraps the builder's current teamKeys list of EncryptedKeyBundle messages. The
         * TeamKeysProxy type argument keeps these extensions apart from the sessions list ones,
         * even though both sets use the same names.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.teamKeysList
        )
      /**
       * Appends one bundle at the end; elements keep the order in which they were added.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addTeamKeys")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>.add(value: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle) {
        _builder.addTeamKeys(value)
      }
      /**
       * Operator form of add: teamKeys += bundle behaves exactly like teamKeys.add(bundle).
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignTeamKeys")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>.plusAssign(value: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle) {
        add(value)
      }
      /**
       * Appends every bundle in iteration order. Example: [k1] followed by addAll(listOf(k2, k3))
       * becomes [k1, k2, k3].
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllTeamKeys")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle>) {
        _builder.addAllTeamKeys(values)
      }
      /**
       * Kotlin picks this plusAssign overload when the right side is an Iterable of bundles.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllTeamKeys")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle>) {
        addAll(values)
      }
      /**
       * Overwrites the bundle at an existing index. The list size does not change.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTeamKeys")
      public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>.set(index: kotlin.Int, value: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle) {
        _builder.setTeamKeys(index, value)
      }
      /**
       * Removes all team keys from the builder; later reads of teamKeys see an empty list.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTeamKeys")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, TeamKeysProxy>.clear() {
        _builder.clearTeamKeys()
      }
      /**
       * servicedeskId is a Long and reads as its default until assigned.
       */
      public var servicedeskId: kotlin.Long
        @JvmName("getServicedeskId")
        get() = _builder.getServicedeskId()
        @JvmName("setServicedeskId")
        set(value) {
          _builder.setServicedeskId(value)
        }
      public fun clearServicedeskId() {
        _builder.clearServicedeskId()
      }

      /**
       * bootstrap holds a whole Bootstrap.Response and is a field separate from features. Setting
       * one does not fill the other, and each has its own has and clear functions.
       */
      public var bootstrap: com.lanvovo.protocol.Protos.Bootstrap.Response
        @JvmName("getBootstrap")
        get() = _builder.getBootstrap()
        @JvmName("setBootstrap")
        set(value) {
          _builder.setBootstrap(value)
        }
      public fun clearBootstrap() {
        _builder.clearBootstrap()
      }
      /**
       * True once bootstrap has been assigned, even with a default Response, and false after
       * clearBootstrap.
       */
      public fun hasBootstrap(): kotlin.Boolean {
        return _builder.hasBootstrap()
      }

    }
  }
}
