/*
 * Groups the pack details for lnsMQ, rusf and lnsSQ in one value.
 */
package app.lns

data class LNSPackAllocation(val lnsMQ: PackInfo, val rusf: PackInfo, val lnsSQ: PackInfo)
