package com.calvitro.common.entity;

/**
 * 实体的基类
 */

public class AbstractEntity {
}
