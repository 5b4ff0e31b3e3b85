/*
 * Has no members; its empty companion is there for extension declarations to target.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

class PSLnsCodes {
    companion object
}
