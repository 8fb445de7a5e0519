/*
 * Stands in for a robot user in chat, adding nothing to EaseUser.
 */
package com.calvitro.jisutong.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 本地模拟一个机器人用户
 * 
 */
public class RobotUser extends EaseUser{

	/**
	 * The username goes straight to the EaseUser constructor.
	 */
	public RobotUser(String username) {
		super(username);
	}
}
