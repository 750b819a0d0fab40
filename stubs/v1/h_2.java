package v1;

/** Stands in for ExoPlayer's Extractor as shrunk to v1.h_2: a reader of one container format. */
public interface h_2 {
}
