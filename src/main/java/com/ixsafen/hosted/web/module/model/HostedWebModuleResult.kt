package com.ixsafen.hosted.web.module.model

/** How the hosted web module ended. */
interface HostedWebModuleResult
