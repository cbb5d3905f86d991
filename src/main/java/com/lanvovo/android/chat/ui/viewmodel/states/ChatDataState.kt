package com.lanvovo.android.chat.ui.viewmodel.states

import com.lanvovo.android.model.ChatInfo

/*
    Data holder for the loaded Chat
 */
data class ChatDataState(
    val chatInfo: ChatInfo,
    val patientCaseChatDetailsState: PatientCaseChatDetailsState = PatientCaseChatDetailsState()
)
