/*
 * Subclasses Glide's AppGlideModule without overriding anything.
 */
package com.pelbelio.network.core

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule()
