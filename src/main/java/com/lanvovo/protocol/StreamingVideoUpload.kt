/*
 * Builds the StreamingVideoUpload protobuf messages through Kotlin lambdas with receivers instead
 * of calling the Java-style builders directly. Each entry function, such as request, response or
 * uploadDone, creates a fresh message builder, wraps it in the matching Dsl class, runs the
 * caller's block against that wrapper and then builds the message. The only state is therefore the
 * one builder owned by each call. Scalar fields are read and written through properties that
 * forward to that builder. Repeated parts fields are exposed as DslList values whose add, set and
 * clear extensions write back to the same builder, and nested part messages are made with the
 * nested entry functions before being added to a parent's parts.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Protobuf type `StreamingVideoUpload`
 */
object StreamingVideoUploadKt {

    /**
     * Example: request { fileName = "a.mp4"; numberOfParts = 3 } returns a Request with those two
     * fields set, while width, height and mimeType keep their protobuf default values because the
     * block never assigned them. JvmName fixes the name this inline function has on the JVM.
     */
    @kotlin.jvm.JvmName("_initializerequest")
    inline fun request(
        block: StreamingVideoUploadKt.RequestKt.Dsl.() -> kotlin.Unit
    ): AttachmentsProto.StreamingVideoUpload.Request {
        // The builder is created here and handed to the wrapper before block runs, so every
        // assignment in block lands on this one builder; apply returns the wrapper itself so it
        // can be built on the next line.
        val requestKtDsl = StreamingVideoUploadKt.RequestKt.Dsl
            ._create(AttachmentsProto.StreamingVideoUpload.Request.newBuilder()).apply { block() }
        // build runs only after block returns, so each field holds the last value assigned to it;
        // assigning fileName twice keeps the second value.
        return requestKtDsl._build()
    }

    /**
     * Same flow as request, for Response: the block may set uploadId and fill parts, for example
     * parts += ResponseKt.pendingUploadPart { partNumber = 1 }, before the message is built.
     */
    @kotlin.jvm.JvmName("_initializeresponse")
    inline fun response(
        block: StreamingVideoUploadKt.ResponseKt.Dsl.() -> kotlin.Unit
    ): AttachmentsProto.StreamingVideoUpload.Response {
        // A new builder per call means two response calls never share parts; each call's list
        // starts empty.
        val responseKtDsl = StreamingVideoUploadKt.ResponseKt.Dsl
            ._create(AttachmentsProto.StreamingVideoUpload.Response.newBuilder()).apply { block() }
        return responseKtDsl._build()
    }

    /**
     * Mirrors response for UploadDone, whose only field here is its repeated list of UploadPart
     * entries.
     */
    @kotlin.jvm.JvmName("_initializeuploadDone")
    inline fun uploadDone(
        block: StreamingVideoUploadKt.UploadDoneKt.Dsl.() -> kotlin.Unit
    ): AttachmentsProto.StreamingVideoUpload.UploadDone {
        val uploadDoneDsl = StreamingVideoUploadKt.UploadDoneKt.Dsl
            ._create(AttachmentsProto.StreamingVideoUpload.UploadDone.newBuilder()).apply { block() }
        return uploadDoneDsl._build()
    }

    /**
     * Wraps the builder of the outer StreamingVideoUpload message and exposes no field accessors,
     * so a message built through it carries only what the builder already held. As a DSL marker
     * class, inside nested blocks it stops members of an outer Dsl from being reached through the
     * implicit receiver.
     */
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: AttachmentsProto.StreamingVideoUpload.Builder
    ) {
        @Suppress("NAME_SHADOWING")
        companion object {
            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _create(builder: AttachmentsProto.StreamingVideoUpload.Builder): Dsl = Dsl(builder)
        }

        /**
         * Builds from the wrapped builder; calling it again builds again from whatever state the
         * builder has at that moment.
         */
        @kotlin.jvm.JvmSynthetic
        @PublishedApi
        internal fun _build(): AttachmentsProto.StreamingVideoUpload = _builder.build()
    }

    /**
     * Protobuf type `StreamingVideoUpload.Request`
     */
    object RequestKt {

        /**
         * Holds the Request builder for a single request call; the private constructor means
         * instances come only from _create.
         */
        @ProtoDslMarker
        class Dsl private constructor(
            private val _builder: AttachmentsProto.StreamingVideoUpload.Request.Builder
        ) {
            @Suppress("NAME_SHADOWING")
            companion object {
                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _create(builder: AttachmentsProto.StreamingVideoUpload.Request.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _build(): AttachmentsProto.StreamingVideoUpload.Request = _builder.build()

            /**
             * `string file_name`
             */
            var fileName: kotlin.String
                /**
                 * Reads straight from the builder, so inside a block it returns the last value
                 * assigned, or the default if none was.
                 */
                @JvmName("getFileName")
                get() = _builder.getFileName()
                @JvmName("setFileName")
                set(value) {
                    // The non-null String parameter type keeps null from reaching the builder
                    // setter from Kotlin code.
                    _builder.setFileName(value)
                }
            /**
             * `string file_name`
             */
            fun clearFileName() {
                // Resets file_name on the builder to its default, the same as if it had never been
                // set.
                _builder.clearFileName()
            }

            /**
             * `string mime_type`
             */
            var mimeType: kotlin.String
                @JvmName("getMimeType")
                get() = _builder.getMimeType()
                @JvmName("setMimeType")
                set(value) {
                    // The value is passed as given; no check of its format happens in this
                    // wrapper.
                    _builder.setMimeType(value)
                }
            /**
             * `string mime_type`
             */
            fun clearMimeType() {
                _builder.clearMimeType()
            }

            /**
             * `int32 number_of_parts`
             */
            var numberOfParts: kotlin.Int
                /**
                 * Any Int is passed through unchanged; this wrapper applies no range rule, so the
                 * message holds exactly the count that was assigned.
                 */
                @JvmName("getNumberOfParts")
                get() = _builder.getNumberOfParts()
                @JvmName("setNumberOfParts")
                set(value) {
                    _builder.setNumberOfParts(value)
                }
            /**
             * `int32 number_of_parts`
             */
            fun clearNumberOfParts() {
                _builder.clearNumberOfParts()
            }

            /**
             * `int32 width`
             */
            var width: kotlin.Int
                /**
                 * Same pass-through as numberOfParts; width and height are independent fields, and
                 * no relation between them is enforced here.
                 */
                @JvmName("getWidth")
                get() = _builder.getWidth()
                @JvmName("setWidth")
                set(value) {
                    _builder.setWidth(value)
                }
            /**
             * `int32 width`
             */
            fun clearWidth() {
                _builder.clearWidth()
            }

            /**
             * `int32 height`
             */
            var height: kotlin.Int
                @JvmName("getHeight")
                get() = _builder.getHeight()
                @JvmName("setHeight")
                set(value) {
                    _builder.setHeight(value)
                }
            /**
             * `int32 height`
             */
            fun clearHeight() {
                _builder.clearHeight()
            }
        }
    }

    /**
     * Protobuf type `StreamingVideoUpload.Response`
     */
    object ResponseKt {

        /**
         * Builds one standalone PendingUploadPart; it appears in a Response only once it is added
         * to that Response's parts, e.g. parts += pendingUploadPart { partNumber = 2 }.
         */
        @kotlin.jvm.JvmName("_initializependingUploadPart")
        inline fun pendingUploadPart(
            block: StreamingVideoUploadKt.ResponseKt.PendingUploadPartKt.Dsl.() -> kotlin.Unit
        ): AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart {
            val pendingUploadPartDsl = StreamingVideoUploadKt.ResponseKt.PendingUploadPartKt.Dsl
                ._create(AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart.newBuilder()).apply { block() }
            return pendingUploadPartDsl._build()
        }

        /**
         * Protobuf type `StreamingVideoUpload.Response.PendingUploadPart`
         */
        object PendingUploadPartKt {

            /**
             * Holds the PendingUploadPart builder for a single pendingUploadPart call.
             */
            @ProtoDslMarker
            class Dsl private constructor(
                private val _builder: AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart.Builder
            ) {
                @Suppress("NAME_SHADOWING")
                companion object {
                    @kotlin.jvm.JvmSynthetic
                    @PublishedApi
                    internal fun _create(builder: AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart.Builder): Dsl = Dsl(builder)
                }

                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _build(): AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart = _builder.build()

                /**
                 * `int32 part_number`
                 */
                var partNumber: kotlin.Int
                    /**
                     * Reads the part number currently on the builder, 0 if it was never set.
                     */
                    @JvmName("getPartNumber")
                    get() = _builder.getPartNumber()
                    @JvmName("setPartNumber")
                    set(value) {
                        _builder.setPartNumber(value)
                    }
                /**
                 * `int32 part_number`
                 */
                fun clearPartNumber() {
                    _builder.clearPartNumber()
                }

                /**
                 * `string signed_s3_url`
                 */
                var signedS3Url: kotlin.String
                    /**
                     * Stored as a plain string; the wrapper does not check that it is a
                     * well-formed URL.
                     */
                    @JvmName("getSignedS3Url")
                    get() = _builder.getSignedS3Url()
                    @JvmName("setSignedS3Url")
                    set(value) {
                        _builder.setSignedS3Url(value)
                    }
                /**
                 * `string signed_s3_url`
                 */
                fun clearSignedS3Url() {
                    _builder.clearSignedS3Url()
                }
            }
        }
        /**
         * The opt-in permits calls that the protobuf Kotlin library marks with that annotation,
         * such as constructing the DslList in parts below.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @ProtoDslMarker
        class Dsl private constructor(
            private val _builder: AttachmentsProto.StreamingVideoUpload.Response.Builder
        ) {
            @Suppress("NAME_SHADOWING")
            companion object {
                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _create(builder: AttachmentsProto.StreamingVideoUpload.Response.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _build(): AttachmentsProto.StreamingVideoUpload.Response = _builder.build()

            /**
             * `string upload_id`
             */
            var uploadId: kotlin.String
                /**
                 * Reads the upload_id currently held by the builder, so inside a block it reflects
                 * earlier assignments in that same block.
                 */
                @JvmName("getUploadId")
                get() = _builder.getUploadId()
                @JvmName("setUploadId")
                set(value) {
                    _builder.setUploadId(value)
                }
            /**
             * `string upload_id`
             */
            fun clearUploadId() {
                _builder.clearUploadId()
            }

            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             */
             val parts: com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>
                /**
                 * Each read wraps the builder's current parts list in a new DslList; changes go
                 * through the extension functions below, which write to the builder, so read parts
                 * again after a change to see the new contents.
                 */
                @JvmName("getParts")
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getPartsList()
                )
            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             * @param value The parts to add.
             */
            @kotlin.jvm.JvmName("addParts")
            fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>.add(value: AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart) {
                // Appends at the end: with two parts already present, the added one gets index 2.
                _builder.addParts(value)
            }
            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             * @param value The parts to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignParts")
            inline operator fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>.plusAssign(value: AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart) {
                // Lets parts += part be written; it delegates to add, so both forms append the
                // same way.
                add(value)
            }
            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             * @param values The parts to add.
             */
            @kotlin.jvm.JvmName("addAllParts")
            fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>.addAll(values: Iterable<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart>) {
                // Appends every element of values in iteration order; an empty iterable leaves the
                // list unchanged.
                _builder.addAllParts(values)
            }
            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             * @param values The parts to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllParts")
            inline operator fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>.plusAssign(values: Iterable<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart>) {
                // Chosen over the single-value plusAssign when the right side is an Iterable, so
                // parts += listOf(a, b) adds two entries in that order.
                addAll(values)
            }
            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             * @param index The index to set the value at.
             * @param value The parts to set.
             */
            @kotlin.jvm.JvmName("setParts")
            operator fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>.set(index: Int, value: AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart) {
                // Replaces the entry at index without growing the list, so parts[1] = p needs at
                // least two entries already present.
                _builder.setParts(index, value)
            }
            /**
             * `repeated .StreamingVideoUpload.Response.PendingUploadPart parts`
             */
            @kotlin.jvm.JvmName("clearParts")
            fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.Response.PendingUploadPart, PartsProxy>.clear() {
                // Empties parts on the builder; the next add starts again at index 0.
                _builder.clearParts()
            }


            /**
             * The private constructor means it is never instantiated; it serves only as the second
             * type argument of DslList, tagging the list so the extensions above apply to Response
             * parts alone.
             */
            class PartsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        }
    }

    /**
     * Protobuf type `StreamingVideoUpload.UploadDone`
     */
    object UploadDoneKt {

        /**
         * Builds one standalone UploadPart, which must then be added to an UploadDone's parts,
         * e.g. parts += uploadPart { partNumber = 1; etag = tag }.
         */
        @kotlin.jvm.JvmName("_initializeuploadPart")
        inline fun uploadPart(
            block: StreamingVideoUploadKt.UploadDoneKt.UploadPartKt.Dsl.() -> kotlin.Unit
        ): AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart {
            val uploadPartDsl = StreamingVideoUploadKt.UploadDoneKt.UploadPartKt.Dsl
                ._create(AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart.newBuilder()).apply { block() }
            return uploadPartDsl._build()
        }

        /**
         * Protobuf type `StreamingVideoUpload.UploadDone.UploadPart`
         */
        object UploadPartKt {

            /**
             * Holds the UploadPart builder for a single uploadPart call.
             */
            @ProtoDslMarker
            class Dsl private constructor(
                private val _builder: AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart.Builder
            ) {
                @Suppress("NAME_SHADOWING")
                companion object {
                    @kotlin.jvm.JvmSynthetic
                    @PublishedApi
                    internal fun _create(builder: AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart.Builder): Dsl = Dsl(builder)
                }

                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _build(): AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart = _builder.build()

                /**
                 * `int32 part_number`
                 */
                var partNumber: kotlin.Int
                    /**
                     * Reads this entry's part number from the builder; nothing here ties it to the
                     * part numbers of a Response.
                     */
                    @JvmName("getPartNumber")
                    get() = _builder.getPartNumber()
                    @JvmName("setPartNumber")
                    set(value) {
                        _builder.setPartNumber(value)
                    }
                /**
                 * `int32 part_number`
                 */
                fun clearPartNumber() {
                    _builder.clearPartNumber()
                }

                /**
                 * `string etag`
                 */
                var etag: kotlin.String
                    /**
                     * The etag is kept as an opaque string and copied to the builder without any
                     * parsing.
                     */
                    @JvmName("getEtag")
                    get() = _builder.getEtag()
                    @JvmName("setEtag")
                    set(value) {
                        _builder.setEtag(value)
                    }
                /**
                 * `string etag`
                 */
                fun clearEtag() {
                    // Resets etag to its default on the builder.
                    _builder.clearEtag()
                }
            }
        }
        /**
         * Same opt-in as for Response, needed for the DslList built in parts below.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @ProtoDslMarker
        class Dsl private constructor(
            private val _builder: AttachmentsProto.StreamingVideoUpload.UploadDone.Builder
        ) {
            @Suppress("NAME_SHADOWING")
            companion object {
                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _create(builder: AttachmentsProto.StreamingVideoUpload.UploadDone.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _build(): AttachmentsProto.StreamingVideoUpload.UploadDone = _builder.build()

            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             */
             val parts: com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>
                /**
                 * As with Response parts, each read gives a fresh wrapper over the builder's
                 * current list of UploadPart entries.
                 */
                @JvmName("getParts")
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getPartsList()
                )
            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             * @param value The parts to add.
             */
            @kotlin.jvm.JvmName("addParts")
            fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>.add(value: AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart) {
                // Appends one UploadPart; duplicates are allowed, so adding the same part twice
                // yields two entries.
                _builder.addParts(value)
            }
            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             * @param value The parts to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignParts")
            inline operator fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>.plusAssign(value: AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart) {
                // Operator form of add, used as parts += part inside an uploadDone block.
                add(value)
            }
            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             * @param values The parts to add.
             */
            @kotlin.jvm.JvmName("addAllParts")
            fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>.addAll(values: Iterable<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart>) {
                // Appends all entries of values after the existing ones, keeping their iteration
                // order.
                _builder.addAllParts(values)
            }
            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             * @param values The parts to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllParts")
            inline operator fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>.plusAssign(values: Iterable<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart>) {
                // Resolves for Iterable right-hand sides, so parts += list goes through addAll
                // instead of add.
                addAll(values)
            }
            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             * @param index The index to set the value at.
             * @param value The parts to set.
             */
            @kotlin.jvm.JvmName("setParts")
            operator fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>.set(index: Int, value: AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart) {
                // Overwrites an existing position only; with three parts, the valid indexes are 0
                // to 2.
                _builder.setParts(index, value)
            }
            /**
             * `repeated .StreamingVideoUpload.UploadDone.UploadPart parts`
             */
            @kotlin.jvm.JvmName("clearParts")
            fun com.google.protobuf.kotlin.DslList<AttachmentsProto.StreamingVideoUpload.UploadDone.UploadPart, PartsProxy>.clear() {
                // Removes every UploadPart from the builder, leaving an empty repeated field.
                _builder.clearParts()
            }


            /**
             * A type tag like the one in Response that is never instantiated; it keeps the
             * UploadDone parts extensions separate from any other DslList of UploadPart.
             */
            class PartsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        }
    }
}
