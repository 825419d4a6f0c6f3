/*
 * An empty final class that declares no members.
 */
package com.pelbelio.app;

public final class MhgPlusApplication_ComponentTreeDeps {
}
