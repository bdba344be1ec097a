package com.brirolor.diadoc.data.network.mapper

class MyEmployeeMapper
