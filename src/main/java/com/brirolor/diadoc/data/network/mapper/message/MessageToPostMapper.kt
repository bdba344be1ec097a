package com.brirolor.diadoc.data.network.mapper.message

class MessageToPostMapper
