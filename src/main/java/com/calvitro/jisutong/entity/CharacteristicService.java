package com.calvitro.jisutong.entity;

/**
 * 特色服务 (邮件翻译、升学规划等) 及其价格。Status 1 表示会员正在使用, StatusTag 是对应的文字。
 * 字段与寄宿记录里的服务 (Boarding.ServiceBean) 相同。
 */
public class CharacteristicService extends Boarding.ServiceBean {
}
