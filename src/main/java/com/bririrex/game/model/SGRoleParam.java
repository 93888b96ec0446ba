/*
 * Role values passed to the channel on create and upgrade; toString feeds the proxy's log lines.
 */
package com.bririrex.game.model;

public class SGRoleParam {
	public final String roleName;
	/**
	 * Empty string on role creation, where no level exists yet.
	 */
	public final String roleLevel;
	public final String zoneId;
	public final String zoneName;

	public SGRoleParam(String roleName, String roleLevel, String zoneId, String zoneName) {
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.zoneId = zoneId;
		this.zoneName = zoneName;
	}

	@Override
	public String toString() {
		return "SGRoleParam{roleName=" + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId
				+ ", zoneName=" + zoneName + "}";
	}
}
