/*
 * Fetches case details from the cases service, then decrypts and converts them. It caches the
 * result on the repository and records the newest decrypted key for each case.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.cases.data.model.EncryptionKey
import com.lanvovo.android.cases.util.CaseDecryptor

suspend fun fetchCaseDetails(repository: CaseDetailRepository, caseId: String, queryContext: String): CaseViewResponse? {
    val response = repository.casesService.retrieveCaseDetails(caseId, queryContext).body()
    // A decryptor exists only when the response has a case header, which is why the later
    // response!! cannot fail.
    val caseDecryptor = response?.caseHeader?.let {
        CaseDecryptor(repository.context, it.caseId, it.keyList.map { key -> key.convertTo() })
    }
    val converted = response?.convertTo(caseDecryptor)
    repository.caseViewResponse = converted
    // Remember the key with the highest index for this case
    caseDecryptor?.decryptedKeyMap?.run {
        var latest: EncryptionKey? = null
        // The largest key wins, so indices 1, 3 and 2 store key 3; an empty map stores nothing.
        keys.maxOrNull()?.let {
            get(it)?.let { observed ->
                latest = EncryptionKey(response!!.caseHeader.encryptionType, it, observed)
            }
        }
        latest
    }?.let {
        repository.encryptionKeyMap[caseId] = it
    }
    return repository.caseViewResponse
}
