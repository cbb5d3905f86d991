package com.lanvovo.protocol
