/*
 * Single-method contract that turns one Glide resource into another, given load options.
 */
package image;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransform {
	
	Resource transform(Resource resource, Options options);
}
