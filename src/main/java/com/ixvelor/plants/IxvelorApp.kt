package com.ixvelor.plants

import app.di.BaseApplication

/** The application: BaseApplication builds the app component before the platform's onCreate work. */
class IxvelorApp : BaseApplication()
