/*
 * Describes one client launch as an immutable value read and written through
 * kotlinx.serialization: product and build, download URL and checksum, optional artifacts and JRE
 * details, supported platforms and launch parameters.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input, while the rest are required by
 * default. The deprecated properties are still serialized, but referencing them from Kotlin fails
 * to compile.
 */
@Serializable
data class ClientLaunchConfig(
    val productName: String,
    val buildVersion: String,
    val clientArtifact: FeatureFlags? = null,
    val jreArtifact: FeatureFlags? = null,
    val downloadUrl: String,
    @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client",
                level = DeprecationLevel.ERROR)
    val compatibleUrl: String,
    val clientChecksum: String?,
    @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre",
                level = DeprecationLevel.ERROR)
    val jreChecksum: String?,
    val jreInfo: JreInfo? = null,
    val extraArtifacts: List<FeatureFlags>,
    val updateArtifact: FeatureFlags? = null,
    val launchOptions: LaunchOptions? = null,
    val platforms: Set<Capability>,
    val jvmArgs: String? = null,
    val launchCommand: String? = null,
    val secondaryArtifact: FeatureFlags? = null)
