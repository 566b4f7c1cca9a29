package image;

import engine.ImageResource;

import options.TransformOptions;

/**
 * Converts one image resource into another, guided by the transform options.
 */
public interface ResourceTransform {
	
	ImageResource transform(ImageResource resource, TransformOptions options);
}
