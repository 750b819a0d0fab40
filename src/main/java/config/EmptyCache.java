/*
 * An empty final implementation of config.a; each Config creates a new one.
 */
package config;

import config.a;

public final class EmptyCache implements a {}
