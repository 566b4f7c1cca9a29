/*
 * Immutable record pairing an input and an output resource class with the transform between them.
 */
package image;

public final class TranscoderEntry {
	
	public final Class inClass;
	
	public final Class outClass;
	
	public final ResourceTransform transcoder;

	public TranscoderEntry(Class inClass, Class outClass, ResourceTransform transcoder) {
		this.inClass = inClass;
		this.outClass = outClass;
		this.transcoder = transcoder;
	}
}
