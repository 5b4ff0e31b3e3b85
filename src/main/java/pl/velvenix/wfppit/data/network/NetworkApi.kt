package pl.velvenix.wfppit.data.network

/**
 * The API RemoteDataSource holds (no file names a member of it).
 */
interface NetworkApi
