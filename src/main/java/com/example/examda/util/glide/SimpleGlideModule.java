/*
 * Configures Glide when it loads this module: no extra components are registered, view targets
 * keep their request under a dedicated tag id, and the disk cache sits under a directory built
 * from InputValidator's root path.
 */
package com.example.examda.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.bravoza.library.methods.util.InputValidator;
import com.example.examda.R;

public class SimpleGlideModule implements GlideModule {
	@Override
	public void registerComponents(Context context, Glide glide) {
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		ViewTarget.setTagId(R.id.simple_glide_module_view);
		String path = new InputValidator().getRootPath() + "/.233/233/CONSULT";
		// Cache limit in bytes: 104857600 = 100 × 1024 × 1024, or 100 MiB.
		builder.setDiskCache(new DiskLruCacheFactory(path, 104857600));
	}
}
