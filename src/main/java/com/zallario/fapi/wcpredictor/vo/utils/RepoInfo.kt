package com.zallario.fapi.wcpredictor.vo.utils

import com.zallario.fapi.wcpredictor.vo.model.BaseModel

/**
 * Class that holds all needed values to easierly init repo
 */
open class RepoInfo<ObjectType: BaseModel>(open val objectClass: Class<ObjectType>, open val fileName: String)
{
}
