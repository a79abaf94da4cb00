package qibla.compass.finddirection.hijricalendar.worker

import app.ads.manager.AppDataRepository
import di.ScopeOwner

/** The repository DataSyncWorkManager asks for the verse count, from the started Koin. */
fun createPendingAcks(owner: ScopeOwner): AppDataRepository = owner.getKoin().get()
