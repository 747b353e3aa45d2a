package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-Banner
 */

public class Today_Banner extends DataSupport {
}
