package nearby

/**
 * The mesh radio's state as a food distribution screen shows it: connected to a manager's device
 * (its user's name), or not.
 */
sealed class ConnectionStatus {
    data class Connected(val userName: String) : ConnectionStatus()
    object NotConnected : ConnectionStatus()
}
