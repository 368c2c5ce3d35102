package co.calrato.sheet.api

/**
 * Route contract.
 * Each route represents a sheet entry.
 */
interface SheetRoute
