package app.preview

/** Holds a camera preview whose rotation TaskRunner 8 re-reads. */
class PreviewHolder(@JvmField val preview: Any?)
