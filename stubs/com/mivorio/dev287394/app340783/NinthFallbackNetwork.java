/*
 * Stand-in for an outside ad SDK's network (not part of this build): never ready.
 */
package com.mivorio.dev287394.app340783;

final class NinthFallbackNetwork extends UnavailableAdNetwork {
}
