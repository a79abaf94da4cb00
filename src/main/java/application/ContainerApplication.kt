package application

import container.Container
import org.koin.core.KoinApplication

/** Koin's KoinApplication, the receiver of the startKoin { } block. */
typealias ContainerApplication = KoinApplication

/** The application's Koin container. */
val KoinApplication.container: Container get() = Container(koin)
