package androidx.lifecycle

// AndroidX lifecycle classes under their decompiled names.

typealias v_2 = LifecycleOwner
typealias m_2 = Lifecycle.Event
typealias x_2 = LifecycleRegistry
typealias i0_2 = ViewModel
typealias q_2 = LifecycleCoroutineScope
