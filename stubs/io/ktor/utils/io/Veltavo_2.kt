/* Stand-in for the Ktor copy's internal-API marker (io.ktor.utils.io.Veltavo_2), Ktor's InternalAPI under another name. */
package io.ktor.utils.io

public annotation class Veltavo_2
