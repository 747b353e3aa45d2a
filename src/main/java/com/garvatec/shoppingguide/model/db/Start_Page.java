package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 启动页
 */

public class Start_Page extends DataSupport {
}
