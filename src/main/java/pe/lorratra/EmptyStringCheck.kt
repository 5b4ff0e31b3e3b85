package pe.lorratra

import functional.ValueCallback

// Every checkIndex applies the same emptiness check.
class EmptyStringCheck(val checkIndex: Int) : ValueCallback<String, Boolean> {
    /**
     * True only for a zero-length string; a whitespace-only string counts as non-empty.
     */
    override fun invoke(from: String) = from.isEmpty()
}
