package app.remote

import service.ApiService

/** The user and contract approval calls of the backend (app.sync.ContractRepository). */
class ContractDataSource(val service: ApiService)
