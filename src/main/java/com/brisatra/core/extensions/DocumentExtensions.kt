/*
 * Extension helpers over DocumentData for converting to BrisatraDocumentResult, counting sides,
 * finding the MRZ, and selecting and drawing blocking zones. The MRZ zone is the first zone whose
 * name equals MRZ in any letter case. hasMrz, getMrzSide, getMrzPrefix and the MRZ_SIDE branch of
 * getBlockingZonesForSide all derive from it. Blocking zones are filtered first by their blocking
 * flag and then by parsed side, and drawBlocking paints them into an offscreen overlay before
 * compositing it onto the caller's canvas.
 */
package com.brisatra.core.extensions

import brisatra.internal.core.documents.DocumentProvider
import brisatra.internal.core.documents.model.DocumentData
import brisatra.internal.core.documents.model.DocumentZone
import brisatra.internal.core.graphics.PaintFactory
import brisatra.internal.core.scanning.mrz.MrzPrefix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.brisatra.core.internal.DocumentType
import com.brisatra.core.internal.Side
import com.brisatra.core.ocr.parser.MrzFormat
import com.brisatra.core.result.BrisatraDocumentResult

/**
 * A null holderName becomes an empty string, each zone is converted, and the side count comes from
 * getNumberOfSides.
 */
internal fun DocumentData.toBrisatraDocumentResult(): BrisatraDocumentResult {
    return BrisatraDocumentResult(
        internalId,
        type,
        version,
        country,
        issueDate,
        expiryDate,
        holderName ?: String.EMPTY,
        formatName,
        sourceName,
        notes,
        zones.map { it.toBrisatraDocumentZoneResult() },
        getNumberOfSides()
    )
}

internal val DocumentData.isSingleSided
    get(): Boolean {
        return this.getNumberOfSides() == 1
    }

/**
 * Counts distinct side values among the zones, so zones on sides A, B and B give 2; a document
 * with no zones still counts as one side.
 */
internal fun DocumentData.getNumberOfSides(): Int {
    var ret = this.zones.map { it.side }.distinct().size
    if (ret == 0) {
        ret = 1
    }
    return ret
}

/**
 * A null type falls back to the UNKNOWN code, and the label reads as the localized type name, a
 * dash, then the country.
 */
internal fun DocumentData.getReadableLabel(context: Context): String {
    return "${
        DocumentType.getLocalizedName(
            context,
            this.type ?: DocumentType.UNKNOWN.code
        )
    } - ${this.country}"
}

internal fun DocumentData.getMrzSide(): Side {
    return Side.parse(getMrzZone()?.side)
}

internal fun DocumentData.getBlockingZonesForSide(side: Side): ArrayList<DocumentZone> {
    val ret = arrayListOf<DocumentZone>()
    // MRZ_SIDE is resolved to the side actually holding the MRZ zone before zones are matched
    // against it.
    val sideToParse = if (side == Side.MRZ_SIDE) {
        this.getMrzSide()
    } else {
        side
    }
    val blockingZones = this.getBlockingZones()
    blockingZones
        .filter { zone -> Side.parse(zone.side) == sideToParse }
        .forEach { ret.add(it) }
    return ret
}

internal fun DocumentData.getBlockingZones(): ArrayList<DocumentZone> {
    val zones = this.zones.filter { zone -> zone.blocking }
    return ArrayList(zones)
}

internal fun DocumentData.drawBlocking(
    context: Context,
    canvas: Canvas,
    side: Side,
    paint: Paint
) {
    val rect = Rect(0, 0, canvas.width, canvas.height)
    // Treats the whole canvas as the document position.
    this.drawBlocking(context, canvas, rect.toRectF(), side, paint)
}

internal fun DocumentData.drawBlocking(
    context: Context,
    canvas: Canvas,
    position: RectF,
    side: Side,
    paint: Paint
) {
    // The overlay matches the canvas size, so zones land at their mapped positions in canvas
    // coordinates. The caller's paint controls how the overlay blends in, and the overlay is
    // recycled once drawn.
    val overlayBitmap = Bitmap.createBitmap(
        canvas.width,
        canvas.height,
        Bitmap.Config.ARGB_8888
    )
    val overlayCanvas = Canvas(overlayBitmap)
    val blockingPaint = PaintFactory.blockingPaint(context, 1.0)
    for (zone in this.getBlockingZonesForSide(side)) {
        val rect = zone.toRectInRect(position.toRect())
        overlayCanvas.drawRect(rect, blockingPaint)
    }
    canvas.drawBitmap(overlayBitmap, 0f, 0f, paint)
    overlayBitmap.recycle()
}

internal val DocumentData.hasMrz
    get(): Boolean {
        return this.getMrzZone() != null
    }

internal fun DocumentData.getMrzZone(): DocumentZone? {
    return this.zones.firstOrNull { it.name.equals("MRZ", ignoreCase = true) }
}

internal fun DocumentData.getMrzPrefix(): MrzPrefix? {
    if (!this.hasMrz) {
        return null
    }
    return MrzPrefix(this)
}

internal fun DocumentData.getMrzFormat(): MrzFormat? {
    // Any formatName absent from the map gives null.
    return MrzFormat.MRZTypeFormatMap[this.formatName]
}

internal fun DocumentData.getBaseDocument(): DocumentData {
    // A null type counts as not a passport, so only type P in any letter case maps to the passport
    // base and everything else maps to the ID card base.
    if ((this.type ?: "").equals("P", ignoreCase = true)) {
        return DocumentProvider.passport()
    }
    return DocumentProvider.idCard()
}
