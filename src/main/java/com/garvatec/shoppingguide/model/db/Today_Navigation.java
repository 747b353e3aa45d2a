package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-导航
 */

public class Today_Navigation extends DataSupport {
}
