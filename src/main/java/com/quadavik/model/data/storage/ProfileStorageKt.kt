package com.quadavik.model.data.storage
