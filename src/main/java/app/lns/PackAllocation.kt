package app.lns

/** The LNS flow's name for the allocation of the three LNS packs. */
typealias PackAllocation = LNSPackAllocation
