package Aa

/** The free-trial screen's binding under the name FreeTrialActivity imports. */
typealias FreeTrialBinding = databinding.FreeTrialBinding
