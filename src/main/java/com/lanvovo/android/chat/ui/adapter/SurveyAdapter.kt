/*
 * Each item's data is a Pair of a SurveyData.Question and its current answer: a String for an open
 * question, or a Set of the chosen answers for a closed one. The question's type decides whether a
 * row is a text field or a nested list of options. Each holder gets the SurveyBottomSheetViewModel
 * lazily through createViewModelLazy. Typed text reaches it through a text watcher that is
 * attached again on each bind, and option taps reach it through checkClosedAnswer. Rows are
 * matched by itemId and rebound when their pair changes.
 */
package com.lanvovo.android.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel
import com.lanvovo.android.data.model.SurveyData
import com.lanvovo.android.databinding.RowQuestionListBinding
import com.lanvovo.android.databinding.RowQuestionOpenBinding
import com.lanvovo.android.databinding.RowSurveyAnswerOptionBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.protocol.MiscProto

/**
 * The questions of a survey: a list of answer options for a closed question, a text field for an
 * open one. Answers go straight to the sheet's [SurveyBottomSheetViewModel].
 */
class SurveyAdapter(private val fragment: Fragment) : ListAdapter<ItemData, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Every question type except OPEN_QUESTION becomes CLOSED. Data that is not a Pair with a
     * Question first throws.
     */
    override fun getItemViewType(position: Int) =
        if ((getItem(position).data as Pair<*, *>).first.let { it as SurveyData.Question }.type ==
            MiscProto.Surveys.SurveyData.Question.QuestionType.OPEN_QUESTION) OPEN else CLOSED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == OPEN) OpenQuestionViewHolder(RowQuestionOpenBinding.inflate(inflater, parent, false), fragment)
        else ClosedAnswerOptionViewHolder(RowQuestionListBinding.inflate(inflater, parent, false), fragment)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null answer means nothing has been given yet: an empty field, or no option selected.
        val (question, value) = getItem(position).data as Pair<*, *>
        when (holder) {
            is OpenQuestionViewHolder -> holder.bind(question as SurveyData.Question, value as String?)
            is ClosedAnswerOptionViewHolder -> holder.bind(question as SurveyData.Question, value as Set<*>?)
        }
    }

    class OpenQuestionViewHolder(private val binding: RowQuestionOpenBinding, fragment: Fragment) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The owner is resolved at most once, without locking, and shared by the store, extras and
         * factory providers, so all three see the same owner.
         */
        private val owner = lazy(LazyThreadSafetyMode.NONE, OpenQuestionOwnerProvider<SurveyBottomSheetViewModel>(OpenQuestionFragmentProvider<SurveyBottomSheetViewModel>(fragment)))
        /**
         * Delegated through createViewModelLazy, so the view model is looked up on first use, not
         * when the holder is built.
         */
        val surveyViewModel: SurveyBottomSheetViewModel by fragment.createViewModelLazy(
            SurveyBottomSheetViewModel::class, OpenQuestionStoreProvider<SurveyBottomSheetViewModel>(owner),
            OpenQuestionExtrasProvider<SurveyBottomSheetViewModel>(null, owner), OpenQuestionFactoryProvider<SurveyBottomSheetViewModel>(fragment, owner)
        )
        /**
         * The watcher is kept so the next bind can detach it.
         */
        private var watcher: OpenQuestionTextWatcher? = null

        fun bind(question: SurveyData.Question, answer: String?) {
            // The watcher is detached before the text is set, so writing the answer is not
            // reported back as typing. This also keeps a recycled holder's old watcher from
            // writing into the previous question.
            binding.textView.removeTextChangedListener(watcher)
            binding.textView.hint = question.placeholder
            // The text is replaced only when it differs. For example, with "ab" in the field and
            // "ab" as the answer nothing is set, so the cursor stays where the user left it. A
            // null answer compares as "".
            if (binding.textView.text?.toString() != answer.orEmpty()) binding.textView.setText(answer)
            // The new watcher is tied to the question just bound.
            watcher = OpenQuestionTextWatcher(this, question).also { binding.textView.addTextChangedListener(it) }
        }
    }

    class ClosedAnswerOptionViewHolder(private val binding: RowQuestionListBinding, fragment: Fragment) :
        RecyclerView.ViewHolder(binding.root) {
        private val owner = lazy(LazyThreadSafetyMode.NONE, ClosedAnswerOptionOwnerProvider<SurveyBottomSheetViewModel>(ClosedAnswerOptionFragmentProvider<SurveyBottomSheetViewModel>(fragment)))
        val surveyViewModel: SurveyBottomSheetViewModel by fragment.createViewModelLazy(
            SurveyBottomSheetViewModel::class, ClosedAnswerOptionStoreProvider<SurveyBottomSheetViewModel>(owner),
            ClosedAnswerOptionExtrasProvider<SurveyBottomSheetViewModel>(null, owner), ClosedAnswerOptionFactoryProvider<SurveyBottomSheetViewModel>(fragment, owner)
        )

        fun bind(question: SurveyData.Question, checked: Set<*>?) {
            // A fresh nested adapter is built on every bind, capturing this question and this
            // checked set. A changed selection shows only after the row is bound again.
            binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = question.answers.size
                // The option holder keeps no binding; it is recovered from itemView on each bind.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    RowSurveyAnswerOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val answer = question.answers[position]
                    RowSurveyAnswerOptionBinding.bind(holder.itemView).textView.apply {
                        text = answer.text
                        // contains compares answers with equals. A null set selects nothing.
                        isSelected = checked?.contains(answer) == true
                        // A tap does not change isSelected here; the row keeps showing the set
                        // that was captured when it was bound.
                        setOnClickListener { surveyViewModel.checkClosedAnswer(answer) }
                    }
                }
            }
        }
    }

    companion object {
        private const val CLOSED = 0
        private const val OPEN = 1
        private val DIFF = object : DiffUtil.ItemCallback<ItemData>() {
            // Rows are identified by itemId. Contents use full equality, so a changed answer
            // inside the pair causes a rebind.
            override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem.itemId == newItem.itemId
            override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem == newItem
        }
    }
}
