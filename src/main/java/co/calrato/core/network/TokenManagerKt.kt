package co.calrato.core.network
