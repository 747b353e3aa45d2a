package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-热销商品
 */

public class Today_Goods_Hot extends DataSupport {
}
