// Backend stand-in: the support pages of the app's backend, part of Backend (under its lock): the help centre's
// knowledge articles, served as the HTML page the help centre's web view loads (`GET /api/1/knowledge_article`,
// unsigned, in the light or dark colours asked for, the articles of a topic when one is named), and the
// server's HTML views (`GET /api/1/htmlview/{segment1}/{segment2}`), built from the pages it holds.
package com.lanvovo.backend

import com.lanvovo.protocol.MiscProto
import com.lanvovo.protocol.Protos

class BackendSupport {
    class Article(val topic: String, val title: String, val body: String)
    class Page(val title: String, val paragraphs: List<String>)

    /** The knowledge articles the help centre shows (set up before the app asks, as the profession catalogue is). */
    var articles = listOf(
        Article("pin", "Changing your PIN", "Open Settings, then Security, then Change PIN."),
        Article("web", "Logging in on the web", "Scan the code the web page shows from Settings, Security, Web sessions."),
    )

    /** The HTML views the server holds, by their two path segments. */
    val pages = LinkedHashMap<Pair<String, String>, Page>()

    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** `GET knowledge_article?dark=&topic=`: the help centre's page, its articles (of the topic named, if any) as headings and paragraphs. */
    fun knowledgeArticles(r: Req): String {
        val dark = r.query("dark") == "true"
        val topic = r.query("topic")
        val shown = articles.filter { topic.isNullOrEmpty() || it.topic == topic }
        val colours = if (dark) "background:#0D111A;color:#B8BFCC" else "background:#FFFFFF;color:#1A1F2B"
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Help centre</title><style>body{$colours}</style></head><body>" +
            shown.joinToString("") { "<article id=\"${escape(it.topic)}\"><h2>${escape(it.title)}</h2><p>${escape(it.body)}</p></article>" } +
            "</body></html>"
    }

    /** `GET htmlview/{segment1}/{segment2}?dark=`: the page held under those segments, its CSS for the colours asked for. */
    fun htmlView(r: Req): MiscProto.HTMLView {
        val page = pages[r.args[0] to r.args[1]] ?: fail(404, "no page ${r.args[0]}/${r.args[1]}", Protos.Error.ErrorCode.NOT_FOUND)
        val css = if (r.query("dark") == "true") "h2{color:#EBEEF7}" else "h2{color:#1A1F2B}"
        return MiscProto.HTMLView.newBuilder().setTitle(page.title).setCss(css)
            .setBodyHtml("<h2>${escape(page.title)}</h2>" + page.paragraphs.joinToString("") { "<p>${escape(it)}</p>" }).build()
    }
}
