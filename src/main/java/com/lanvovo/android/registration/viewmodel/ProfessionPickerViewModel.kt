/*
 * Backs a profession picker. Setting category or filter pushes a new list into professionList, and
 * selectProfession publishes the chosen item. All values are set directly, so callers must be on
 * the main thread.
 */
package com.lanvovo.android.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvovo.android.registration.data.model.ProfessionCategory
import com.lanvovo.android.registration.data.model.ProfessionItem
import java.util.Locale

class ProfessionPickerViewModel : ViewModel() {
    var category : ProfessionCategory? = null
        set(value) {
            field = value
            // Publishes the category's raw list, unsorted and without applying any current filter.
            // The filter only takes effect the next time filter is assigned.
            _professionList.value = value?.professions
        }

    var filter : String? = null
        set(value) {
            field = value
            // Recomputes through getProfessions, so a null category yields an empty list.
            _professionList.value = getProfessions()
        }

    var inTraining : Boolean = false

    private val _professionList = MutableLiveData<List<ProfessionItem>?>()
    val professionList : LiveData<List<ProfessionItem>?> = _professionList

    private val _selectedProfessionItem = MutableLiveData<ProfessionItem>()
    val selectedProfessionItem : LiveData<ProfessionItem> = _selectedProfessionItem

    fun getProfessions(): List<ProfessionItem> =
            category?.professions
                    ?.filter {
                        // A null filter keeps every item, and an empty string also matches every
                        // title. Matching is case-insensitive under the default locale, so "eng"
                        // matches "Engineer".
                        filter?.let { filter ->
                            it.title.lowercase(Locale.getDefault())
                                    .contains(filter.lowercase(Locale.getDefault()))
                        } ?: true
                    }?.sortedBy { it.title }
                    ?: listOf()

    fun selectProfession(professionItem: ProfessionItem) {
        _selectedProfessionItem.value = professionItem
    }
}
